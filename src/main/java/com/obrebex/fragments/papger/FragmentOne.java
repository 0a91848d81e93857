/*
 * Shows one static pager page: onCreateView inflates its layout, then onActivityCreated finds the
 * textone view and marks it selected.
 */
package com.obrebex.fragments.papger;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrebex.R;

public class FragmentOne extends Fragment {
    TextView textone;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmentone_viewpager, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The search covers all of the activity's views, so the first view with this id is taken,
        // whichever fragment holds it.
        textone = (TextView) getActivity().findViewById(R.id.textone);
        textone.setSelected(true);

    }
}
