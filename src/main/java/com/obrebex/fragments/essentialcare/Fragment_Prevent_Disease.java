/*
 * Lists three disease-prevention tasks as icons and, on a tap, opens a PreventDiseaseParts screen
 * through the shared Eceb flow with a slide animation. The only argument passed is a title string
 * under "fragment", chosen by the tapped icon. That string is the only thing that differs between
 * the three pushes.
 */
package com.obrebex.fragments.essentialcare;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obrebex.Eceb;
import com.obrebex.R;
import com.obrebex.fragments.preventdisease.PreventDiseaseParts;
import com.telbetro.FlowAnimFragment;

public class Fragment_Prevent_Disease extends Fragment implements View.OnClickListener {


    ImageView provide_eye_care, provide_cord_care, give_vitamin_k;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_prevent_disease, container, false);
        // The ids here are provide_eyecare and give_vitamink, and onClick must switch on the same
        // ids for the taps to be handled.
        provide_eye_care = (ImageView) rootview.findViewById(R.id.provide_eyecare);
        provide_cord_care = (ImageView) rootview.findViewById(R.id.provide_cord_care);
        give_vitamin_k = (ImageView) rootview.findViewById(R.id.give_vitamink);
        provide_eye_care.setOnClickListener(this);
        provide_cord_care.setOnClickListener(this);
        give_vitamin_k.setOnClickListener(this);
        // Turns off drawer sliding for the current activity each time this view is created.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false);
        return rootview;
    }

    @Override
    public void onClick(View v) {

        // A fresh Bundle is made per tap, so one tap's title never carries into another. Unmatched
        // ids do nothing.
        switch (v.getId()) {

            case R.id.provide_eyecare:
                Bundle bundle = new Bundle();
                bundle.putString("fragment", "Provide eye care");
                // Every case pushes a new PreventDiseaseParts instance rather than reusing one, so
                // each tap gets its own screen on the flow.
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PreventDiseaseParts(),
                        bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);

                break;
            case R.id.provide_cord_care:
                Bundle bundle1 = new Bundle();
                bundle1.putString("fragment", "Provide cord care");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PreventDiseaseParts(),
                        bundle1, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;
            case R.id.give_vitamink:
                Bundle bundle2 = new Bundle();
                bundle2.putString("fragment", "Give vitamin K");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PreventDiseaseParts(),
                        bundle2, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;
        }
    }
}
