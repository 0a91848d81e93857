/*
 * Serves as the menu for the early breastfeeding topic: each of four text items pushes a different
 * screen onto the shared Eceb flow with a slide animation. Three targets receive asset file names
 * in a Bundle under a fixed key: "BGK", "PKS", or "IMPR" plus "SQ". The review screen gets no
 * arguments.
 */
package com.obrebex.fragments.essentialcare;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrebex.Eceb;
import com.obrebex.R;
import com.telbetro.FlowAnimFragment;

public class Initiate_breastfeeding extends Fragment implements View.OnClickListener {


    private TextView background_knowledge, review_key_knowledge, practice_key_skills, to_improve_care;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_initiate_breastfeeding, container, false);
        background_knowledge = (TextView) rootview.findViewById(R.id.initiate_background_knowledge);
        review_key_knowledge = (TextView) rootview.findViewById(R.id.initiate_review_key_knowledge);
        practice_key_skills = (TextView) rootview.findViewById(R.id.initiate_practice_key_skills);
        to_improve_care = (TextView) rootview.findViewById(R.id.initiate_to_improve_care_in_your_facility);

        background_knowledge.setOnClickListener(this);
        review_key_knowledge.setOnClickListener(this);
        practice_key_skills.setOnClickListener(this);
        to_improve_care.setOnClickListener(this);
        // Turns off drawer sliding for the current activity each time this view is created.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false);
        return rootview;
    }

    @Override
    public void onClick(View v) {

        // Each case builds its own Bundle, and unmatched ids do nothing.
        switch (v.getId()) {

            case R.id.initiate_background_knowledge:
                Bundle bundle = new Bundle();
                bundle.putString("BGK", "EarlyBreastFeedingBGK.html");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new Background_Knowledge(), bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;
            case R.id.initiate_review_key_knowledge:
                // Passes null, so ReviewKeyKnowledgeInitiate gets no arguments.
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new ReviewKeyKnowledgeInitiate(), null, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;
            case R.id.initiate_practice_key_skills:
                Bundle bundle1 = new Bundle();
                // PracticekeySkills reads this "PKS" key and loads the file from assets, so both
                // the key and the asset name must match exactly.
                bundle1.putString("PKS", "EarlyBreastFeedingPra.html");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PracticekeySkills(), bundle1, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;
            case R.id.initiate_to_improve_care_in_your_facility:
                Bundle bundle2 = new Bundle();
                // Two asset names go together. Fragment_To_Improve_Care_In_Your_Facility shows
                // "IMPR" and carries "SQ" on to Fragment_Suggested_Questions when its
                // suggested-questions text is tapped.
                bundle2.putString("IMPR", "IBFImpr.html");
                bundle2.putString("SQ", "1.html");
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new Fragment_To_Improve_Care_In_Your_Facility(), bundle2, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;
        }
    }
}
