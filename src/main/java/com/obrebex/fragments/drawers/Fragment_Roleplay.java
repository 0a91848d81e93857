/*
 * Menu of four role-play scenarios, where tapping one opens Fragment_roleplays_parts with a
 * slide-in animation. Each click builds a Bundle with a display title under "fragment" and two
 * HTML file names under "BGK" and "PKS". The detail screen therefore shows content chosen here
 * rather than by itself. The fragment listens to its own four rows, and onCreateView also enables
 * drawer swiping.
 */
package com.obrebex.fragments.drawers;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrebex.Eceb;
import com.obrebex.R;
import com.obrebex.fragments.roleplays.Fragment_roleplays_parts;
import com.telbetro.FlowAnimFragment;

public class Fragment_Roleplay extends Fragment implements View.OnClickListener {
    private TextView during_the_first_ninty_minutes, wellbaby, baby_with_abnormal, baby_with_danger;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_roleplay, container, false);
        during_the_first_ninty_minutes = (TextView) rootview.findViewById(R.id.during_the_first_ninty_minutes);
        wellbaby = (TextView) rootview.findViewById(R.id.well_baby);
        baby_with_abnormal = (TextView) rootview.findViewById(R.id.baby_with_an_abnormal_temparature);
        baby_with_danger = (TextView) rootview.findViewById(R.id.baby_with_danger_sign);

        during_the_first_ninty_minutes.setOnClickListener(this);
        wellbaby.setOnClickListener(this);
        baby_with_abnormal.setOnClickListener(this);
        baby_with_danger.setOnClickListener(this);

        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(true);
        return rootview;
    }

    @Override
    public void onClick(View v) {
        // Adding a scenario takes a row in the layout, a field, a listener in onCreateView, and a
        // case here that supplies all three bundle keys. A view id with no case does nothing.
        switch (v.getId()) {

            case R.id.during_the_first_ninty_minutes:
                Bundle bundle = new Bundle();
                bundle.putString("fragment", "During the first 90 minutes");
                bundle.putString("BGK", "CSECFMBGK.html");
                bundle.putString("PKS", "CSECFMPractice.html");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new Fragment_roleplays_parts(), bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;

            case R.id.well_baby:
                Bundle bundle2 = new Bundle();
                bundle2.putString("fragment", "Well baby");
                bundle2.putString("BGK", "CSECAWBBGK.html");
                bundle2.putString("PKS", "CSECAWBPractice.html");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new Fragment_roleplays_parts(), bundle2, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;

            case R.id.baby_with_an_abnormal_temparature:
                Bundle bundle3 = new Bundle();
                // The title carries a newline so it shows on two lines.
                bundle3.putString("fragment", "Baby with an abnormal temperature\nor feeding problem");
                bundle3.putString("BGK", "CSECBATBBGK.html");
                bundle3.putString("PKS", "CSECBATBPractice.html");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new Fragment_roleplays_parts(), bundle3, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;


            case R.id.baby_with_danger_sign:
                Bundle bundle4 = new Bundle();
                bundle4.putString("fragment", "Baby with a danger sign");
                // The keys are put in a different order than in the other cases, which changes
                // nothing because Bundle lookups are by key.
                bundle4.putString("PKS", "CSECFBTPractice.html");
                bundle4.putString("BGK", "CSECFBTBGK.html");

                Eceb.getInstance().getFlowInstanse().addWithAnimation(new Fragment_roleplays_parts(), bundle4, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;
        }
    }
}
