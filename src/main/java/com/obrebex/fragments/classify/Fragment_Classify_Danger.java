/*
 * Lists the steps for a baby classified with danger signs and opens the topic for the tapped step.
 * onCreateView finds the three step views, turns off the sliding menu and routes their taps to
 * onClick; nothing in this class turns the menu back on. onClick pushes a new PreventDiseaseParts
 * with a slide animation and passes the step's title under the "fragment" key.
 */
package com.obrebex.fragments.classify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrebex.Eceb;
import com.obrebex.R;
import com.obrebex.fragments.preventdisease.PreventDiseaseParts;
import com.telbetro.FlowAnimFragment;

public class Fragment_Classify_Danger extends Fragment implements View.OnClickListener {

    /**
     * One tappable view per step; onClick tells them apart by view id.
     */
    private TextView identify_danger_sign,give_antibiotics,seek_advanced_care;

    public Fragment_Classify_Danger() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_classify_danger, container, false);

        identify_danger_sign = (TextView) rootview.findViewById(R.id.identify_danger_sign);
        give_antibiotics = (TextView) rootview.findViewById(R.id.give_antibiotics);
        seek_advanced_care = (TextView) rootview.findViewById(R.id.seek_advanced_care);

        //-----------------------------
        //slidingMenu disable
        //------------------------------
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false);

        //-----------------------------
        //onClick
        //-----------------------------
        identify_danger_sign.setOnClickListener(this);
        give_antibiotics.setOnClickListener(this);
        seek_advanced_care.setOnClickListener(this);

        return rootview;
    }

    @Override
    public void onClick(View v) {
        // Each case matches one of the three ids set up in onCreateView; a tap on any other view
        // does nothing.
        switch (v.getId()) {

            case R.id.identify_danger_sign:

                // The key is lowercase "fragment", unlike the "Fragment" key used between the
                // case-exercise screens; Bundle keys are case-sensitive, so the two are not
                // interchangeable.
                Bundle bundle = new Bundle();
                bundle.putString("fragment", "Identify a danger sign");
                // Each tap builds a new PreventDiseaseParts; the three branches differ only in the
                // title they pass.
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PreventDiseaseParts(), bundle,FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;

            case R.id.give_antibiotics:

                Bundle bundle1 = new Bundle();
                bundle1.putString("fragment", "Give antibiotics");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PreventDiseaseParts(), bundle1,FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;


            case R.id.seek_advanced_care:

                Bundle bundle3 = new Bundle();
                bundle3.putString("fragment", "Seek advanced care");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PreventDiseaseParts(), bundle3,FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;
        }
    }
}
