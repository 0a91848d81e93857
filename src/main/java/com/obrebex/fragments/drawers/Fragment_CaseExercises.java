/*
 * Lists four case exercises and opens each one in a CaseCheckListLayer1 screen added on top of
 * this one. onClick picks the exercise by the tapped view's id. It passes a title under "Fragment"
 * and a case number from 0 to 3 under "Case", so one checklist screen class serves all four
 * exercises.
 */
package com.obrebex.fragments.drawers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrebex.Eceb;
import com.obrebex.R;
import com.obrebex.fragments.caseexercisesparts.CaseCheckListLayer1;
import com.telbetro.FlowAnimFragment;

public class Fragment_CaseExercises extends Fragment implements View.OnClickListener {

    /**
     * The four tappable entries, one per exercise, all sent to onClick.
     */
    private TextView caseessential, casecare, caseneonate, caseneonatedanger;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_case_excercise, container, false);
        caseessential = (TextView) rootview.findViewById(R.id.caseessential);
        casecare = (TextView) rootview.findViewById(R.id.casecare);
        caseneonate = (TextView) rootview.findViewById(R.id.caseneonate);
        caseneonatedanger = (TextView) rootview.findViewById(R.id.caseneonatedanger);
        // Switches drawer sliding on, which the home screen switches off.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(true);
        caseessential.setOnClickListener(this);
        casecare.setOnClickListener(this);
        caseneonate.setOnClickListener(this);
        caseneonatedanger.setOnClickListener(this);
        return rootview;
    }

    @Override
    public void onClick(View v) {


        // Ids map to case numbers in order: caseessential 0, casecare 1, caseneonate 2,
        // caseneonatedanger 3. A tap on "Neonate with Problem" therefore sends "Case" = 2 with
        // that title. Any other id does nothing.
        switch (v.getId()) {
            case R.id.caseessential: {

                // Each tap makes a fresh bundle and a fresh CaseCheckListLayer1, so no state
                // carries over between two openings of the checklist.
                Bundle bundle = new Bundle();
                bundle.putString("Fragment", "Essential care for every baby");
                bundle.putInt("Case", 0);
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new CaseCheckListLayer1(), bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);


            }
            break;
            case R.id.casecare: {
                Bundle bundle = new Bundle();
                bundle.putString("Fragment", "Care for normal newborn");
                bundle.putInt("Case", 1);
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new CaseCheckListLayer1(), bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);


            }
            break;

            case R.id.caseneonate: {

                Bundle bundle = new Bundle();
                bundle.putString("Fragment", "Neonate with Problem");
                bundle.putInt("Case", 2);
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new CaseCheckListLayer1(), bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);


            }
            break;

            case R.id.caseneonatedanger: {
                Bundle bundle = new Bundle();
                bundle.putString("Fragment", "Neonate with Danger Sign");
                bundle.putInt("Case", 3);
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new CaseCheckListLayer1(), bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);


            }
            break;


        }
    }
}
