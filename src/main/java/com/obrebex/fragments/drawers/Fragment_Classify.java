/*
 * Offers three classifications (normal, problem and danger) as tappable layouts. A tap replaces
 * the current screen with the matching Fragment_Classify_* screen using a slide animation.
 * Building the view also switches drawer sliding on.
 */
package com.obrebex.fragments.drawers;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obrebex.Eceb;
import com.obrebex.R;
import com.obrebex.fragments.classify.Fragment_Classify_Danger;
import com.obrebex.fragments.classify.Fragment_Classify_Normal;
import com.obrebex.fragments.classify.Fragment_Classify_Problem;
import com.telbetro.FlowAnimFragment;

public class Fragment_Classify extends Fragment implements View.OnClickListener {

    /**
     * Each of the three layouts is bound to this fragment's onClick; which one was tapped is read
     * from its view id.
     */
    LinearLayout problem, normal, danger;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_classify, container, false);
        normal = (LinearLayout) rootview.findViewById(R.id.normallinearlayout);
        problem = (LinearLayout) rootview.findViewById(R.id.problemlinearlayout);
        danger = (LinearLayout) rootview.findViewById(R.id.dangerlinearlayout);
        normal.setOnClickListener(this);
        problem.setOnClickListener(this);
        danger.setOnClickListener(this);
        // Switches sliding on, which the home screen switches off.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(true);
        return rootview;
    }

    @Override
    public void onClick(View v) {
        // Each case builds a new screen and replaces this one rather than adding on top, passing
        // no arguments. An id with no case does nothing; for example, tapping the danger layout
        // opens Fragment_Classify_Danger.
        switch (v.getId()) {
            case R.id.normallinearlayout:
                Eceb.getInstance().getFlowInstanse().replaceWithAnimation(new Fragment_Classify_Normal(), null, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);

                break;
            case R.id.dangerlinearlayout:

                Eceb.getInstance().getFlowInstanse().replaceWithAnimation(new Fragment_Classify_Danger(), null, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);

                break;
            case R.id.problemlinearlayout:
                Eceb.getInstance().getFlowInstanse().replaceWithAnimation(new Fragment_Classify_Problem(), null, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);

                break;
        }

    }
}
