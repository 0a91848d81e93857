/*
 * Maps pager positions to fragments. FragmentPagerAdapter calls getItem only when it has no
 * fragment stored for a position, and each call builds a new one.
 */
package com.obrebex.fragments.drawers;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obrebex.R;
import com.obrebex.fragments.papger.FragmentOne;
import com.obrebex.fragments.papger.FragmentThree;
import com.obrebex.fragments.papger.FragmentTwo;
import com.viewpagerindicator.IconPagerAdapter;

/**
 * Pages of the home page pager, with a dot for each in the IconPageIndicator.
 */
public class PagerAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

    public PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FragmentOne();
            case 1:
                return new FragmentTwo();
            // The default case serves position 2. Any page added here also needs getCount raised
            // to match, or it is never shown.
            default:
                return new FragmentThree();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public int getIconResId(int index) {
        // The index is ignored, so every page gets the same dot.
        return R.drawable.pager_dot;
    }
}
