/*
 * Offers three essential care topics as tappable text. A tap replaces the current screen with the
 * matching screen: care for every baby, disease prevention or assessment. Building the view also
 * switches drawer sliding on.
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
import com.obrebex.fragments.essentialcare.Fragment_Assess;
import com.obrebex.fragments.essentialcare.Fragment_EssentialCare_For_Everybaby;
import com.obrebex.fragments.essentialcare.Fragment_Prevent_Disease;
import com.telbetro.FlowAnimFragment;

public class Fragment_EssentialCare extends Fragment implements View.OnClickListener{

    /**
     * The three tappable entries; each one's view id picks its screen in onClick.
     */
    private TextView essentialcare, preventdisease, assess;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_essentialcare, container, false);
        essentialcare = (TextView) rootview.findViewById(R.id.essential_care_for_everybaby);
        preventdisease = (TextView) rootview.findViewById(R.id.preventdisease);
        assess = (TextView) rootview.findViewById(R.id.assess);
        essentialcare.setOnClickListener(this);
        preventdisease.setOnClickListener(this);
        assess.setOnClickListener(this);
        // Switches sliding on, which the home screen switches off.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(true);
        return rootview;
    }

    @Override
    public void onClick(View v) {
        // Replaces rather than adds, with no arguments and a slide animation. Tapping the assess
        // entry, for example, opens a new Fragment_Assess. Any other id does nothing.
        switch (v.getId()) {
            case R.id.essential_care_for_everybaby:
                Eceb.getInstance().getFlowInstanse().replaceWithAnimation(new Fragment_EssentialCare_For_Everybaby(), null, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);

                break;
            case R.id.preventdisease:
                Eceb.getInstance().getFlowInstanse().replaceWithAnimation(new Fragment_Prevent_Disease(), null, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);

                break;
            case R.id.assess:
                Eceb.getInstance().getFlowInstanse().replaceWithAnimation(new Fragment_Assess(), null, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);

                break;

        }
    }
}
