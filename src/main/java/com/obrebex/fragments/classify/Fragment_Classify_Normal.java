/*
 * Lists the care steps for a baby classified as normal and opens the topic for the tapped step.
 * onCreateView finds the six step views, routes their taps to onClick and then turns off the
 * sliding menu, which nothing in this class turns back on. onClick builds a bundle that holds the
 * step's title under the "fragment" key. It then pushes a new PreventDiseaseParts with a slide
 * animation. The six branches differ only in that title.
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

public class Fragment_Classify_Normal extends Fragment implements View.OnClickListener {

    /**
     * One tappable view per care step; onClick uses the view id to choose which title to pass.
     */
    private TextView maintain_noraml_temparature,support_breastfeeding,advice_about_breastfeeding,
    immunize,reasses_baby,give_parents_guidance;

    public Fragment_Classify_Normal() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_classify_normal, container, false);

        //----------------------------------
        //get id
        //-----------------------------------------
        maintain_noraml_temparature =(TextView) rootview.findViewById(R.id.maintain_noraml_temparature);
        support_breastfeeding =(TextView) rootview.findViewById(R.id.support_breastfeeding);
        advice_about_breastfeeding =(TextView) rootview.findViewById(R.id.advice_about_breastfeeding);
        immunize =(TextView) rootview.findViewById(R.id.immunize);
        reasses_baby =(TextView) rootview.findViewById(R.id.reasses_baby);
        give_parents_guidance =(TextView) rootview.findViewById(R.id.give_parents_guidance);

        //----------------------------------
        //onClick
        //----------------------------------
        maintain_noraml_temparature.setOnClickListener(this);
        support_breastfeeding.setOnClickListener(this);
        advice_about_breastfeeding.setOnClickListener(this);
        immunize.setOnClickListener(this);
        reasses_baby.setOnClickListener(this);
        give_parents_guidance.setOnClickListener(this);

        //-----------------------------
        //slidingMenu disable
        //------------------------------
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false);
        return rootview;
    }

    @Override
    public void onClick(View v) {
        // Each case matches one of the six ids set up in onCreateView; a tap on any other view
        // does nothing.
        switch (v.getId()){

            case R.id.maintain_noraml_temparature:

                // Bundle keys are case-sensitive, so this lowercase "fragment" key is separate
                // from the "Fragment" key the case-exercise screens use.
                Bundle bundle = new Bundle();
                bundle.putString("fragment", "Maintain normal temperature");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PreventDiseaseParts(), bundle,FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;

            case R.id.support_breastfeeding:

                Bundle bundle1 = new Bundle();
                bundle1.putString("fragment", "Support breastfeeding");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PreventDiseaseParts(), bundle1,FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;

            case R.id.advice_about_breastfeeding:

                Bundle bundle2 = new Bundle();
                // The title holds a line break, so it is passed on as two lines of text.
                bundle2.putString("fragment", "Advice about breastfeeding\nproblems");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PreventDiseaseParts(), bundle2,FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;

            case R.id.immunize:

                Bundle bundle3 = new Bundle();
                bundle3.putString("fragment", "Immunize");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PreventDiseaseParts(), bundle3,FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;

            case R.id.reasses_baby:

                Bundle bundle4 = new Bundle();
                // The title passed on is the text in this string, not the view's name.
                bundle4.putString("fragment", "Reassess baby for discharge");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PreventDiseaseParts(), bundle4,FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;

            case R.id.give_parents_guidance:

                Bundle bundle5 = new Bundle();
                // Also split over two lines by the embedded line break.
                bundle5.putString("fragment", "Give Parents guidance\nfor home care");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PreventDiseaseParts(), bundle5,FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;


        }
    }
}
