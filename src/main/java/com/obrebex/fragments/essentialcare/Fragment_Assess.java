/*
 * Shows three icons for assessing the baby and, on a tap, pushes a new PreventDiseaseParts screen
 * onto the shared Eceb flow with a slide from the left. The tapped icon decides the one string
 * that screen gets, under the key "fragment". The fragment is the click listener for all three
 * icons, so onClick tells them apart by view id.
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

public class Fragment_Assess extends Fragment implements View.OnClickListener{


    private ImageView examine_icon,measure_temparature,weigh_the_baby;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview=inflater.inflate(R.layout.fragment_assess,container,false);
        examine_icon=(ImageView)rootview.findViewById(R.id.examine_icon);
        measure_temparature=(ImageView)rootview.findViewById(R.id.measure_temparature);
        weigh_the_baby=(ImageView)rootview.findViewById(R.id.weigh_the_baby);
        examine_icon.setOnClickListener(this);
        measure_temparature.setOnClickListener(this);
        weigh_the_baby.setOnClickListener(this);
        // Turns off drawer sliding for the current activity each time this view is created.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false);
        return rootview;
    }

    @Override
    public void onClick(View v) {
        // Each case builds a fresh Bundle holding only the title, so no arguments are shared
        // between taps. An id not listed falls through and does nothing.
        switch (v.getId()){
            case R.id.examine_icon:
                Bundle bundle=new Bundle();
                bundle.putString("fragment","Examine the baby");
                // All three cases push the same class, so the "fragment" string is the only thing
                // that tells the new screen which icon was tapped.
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PreventDiseaseParts(),bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;
            case R.id.measure_temparature:
                Bundle bundle1=new Bundle();
                bundle1.putString("fragment", "Measure temperature");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PreventDiseaseParts(),bundle1, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;
            case R.id.weigh_the_baby:
                Bundle bundle2=new Bundle();
                bundle2.putString("fragment", "Weigh the baby");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PreventDiseaseParts(),bundle2, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;
        }
    }
}
