/*
 * Offers two icons, and a tap on either pushes its own screen, Continue_skin_to_skin or
 * Initiate_breastfeeding, onto the shared Eceb flow with a slide from the left. Neither screen
 * gets arguments. The fragment listens to both icons and chooses the target by view id.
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
import com.telbetro.FlowAnimFragment;

public class Fragment_EssentialCare_For_Everybaby extends Fragment implements View.OnClickListener {

    ImageView continue_skin_skin,initate_breastfeeding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview=inflater.inflate(R.layout.fragment_essentialcare_for_everybabay,container,false);
        continue_skin_skin=(ImageView)rootview.findViewById(R.id.continue_skin_skin);
        initate_breastfeeding=(ImageView)rootview.findViewById(R.id.initiate_breastfeeding);
        continue_skin_skin.setOnClickListener(this);
        initate_breastfeeding.setOnClickListener(this);
        // Turns off drawer sliding for the current activity each time this view is created.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false);
        return rootview;
    }

    @Override
    public void onClick(View v) {

        // Ids other than the two icons fall through with no action.
        switch (v.getId()){

            case R.id.continue_skin_skin:
                // A null bundle is passed, so the pushed screen has no arguments to read.
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new Continue_skin_to_skin(),
                        null, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;
            case R.id.initiate_breastfeeding:
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new Initiate_breastfeeding(),
                        null, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;
        }
    }
}
