/*
 * Lists the care steps for a baby classified with a problem and opens the topic for the tapped
 * step. onCreateView finds the four step views, routes their taps to onClick and then turns off
 * the sliding menu, which nothing in this class turns back on. onClick builds a bundle that holds
 * the step's title under the "fragment" key. It then pushes a new PreventDiseaseParts with a slide
 * animation. The four branches differ only in that title.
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

public class Fragment_Classify_Problem extends Fragment implements View.OnClickListener {

    /**
     * One tappable view per care step; onClick uses the view id to choose which title to pass.
     */
    private TextView improve_thermal_care,prolong_skin_to_skin_care,express_breast_milk,
                     use_an_alternative_method;

    public Fragment_Classify_Problem() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_classify_problem, container, false);

        //----------------------------
        //getId
        //----------------------------------------
        improve_thermal_care = (TextView) rootview.findViewById(R.id.improve_thermal_care);
        prolong_skin_to_skin_care = (TextView) rootview.findViewById(R.id.prolong_skin_to_skin_care);
        express_breast_milk = (TextView) rootview.findViewById(R.id.express_breast_milk);
        use_an_alternative_method = (TextView) rootview.findViewById(R.id.use_an_alternative_method);

        //-----------------------------
        //onClick
        //-----------------------------
        improve_thermal_care.setOnClickListener(this);
        prolong_skin_to_skin_care.setOnClickListener(this);
        express_breast_milk.setOnClickListener(this);
        use_an_alternative_method.setOnClickListener(this);

        //-----------------------------
        //slidingMenu disable
        //------------------------------
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false);

        return rootview;
    }

    @Override
    public void onClick(View v) {
        // Each case matches one of the four ids set up in onCreateView; a tap on any other view
        // does nothing.
        switch (v.getId()){

            case R.id.improve_thermal_care:

                // Bundle keys are case-sensitive, so this lowercase "fragment" key is separate
                // from the "Fragment" key the case-exercise screens use.
                Bundle bundle = new Bundle();
                bundle.putString("fragment", "Improve thermal care");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PreventDiseaseParts(), bundle,FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;

            case R.id.prolong_skin_to_skin_care:

                Bundle bundle1 = new Bundle();
                bundle1.putString("fragment", "Prolong skin-to-skin care");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PreventDiseaseParts(), bundle1,FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;

            case R.id.express_breast_milk:

                Bundle bundle2 = new Bundle();
                bundle2.putString("fragment", "Express breast milk");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PreventDiseaseParts(), bundle2,FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;

            case R.id.use_an_alternative_method:

                Bundle bundle3 = new Bundle();
                // The title holds a line break, so it is passed on as two lines of text.
                bundle3.putString("fragment", "Use an alternative method\nto feed breast milk");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PreventDiseaseParts(), bundle3,FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;


        }

    }
}
