/*
 * Menu screen for one role-play scenario: it shows the scenario title and offers three buttons
 * that open the background knowledge, practice key skills or checklist screens. The values under
 * "fragment", "BGK" and "PKS" are read from this fragment's arguments in onCreateView and kept in
 * fields, and onClick forwards each one to the screen it opens. Clicks therefore depend on
 * onCreateView having run first.
 */
package com.obrebex.fragments.roleplays;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrebex.Eceb;
import com.obrebex.R;
import com.obrebex.fragments.essentialcare.Background_Knowledge;
import com.obrebex.fragments.essentialcare.PracticekeySkills;
import com.telbetro.FlowAnimFragment;

public class Fragment_roleplays_parts extends Fragment implements View.OnClickListener{
    /**
     * Copies of the incoming arguments, each forwarded unchanged to one child screen.
     */
    private String fragment,bgk,pks;
    private TextView btn_background,btn_practicekey,btn_checklist,text_view_lower_heading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview=inflater.inflate(R.layout.fragment_rolyplay_essential_care,container,false);
        btn_background=(TextView)rootview.findViewById(R.id.btn_background);
        btn_practicekey=(TextView)rootview.findViewById(R.id.btn_practicekey);
        btn_checklist=(TextView)rootview.findViewById(R.id.btn_checklist);
        text_view_lower_heading=(TextView)rootview.findViewById(R.id.text_view_lower_heading);
        btn_background.setOnClickListener(this);
        btn_practicekey.setOnClickListener(this);
        btn_checklist.setOnClickListener(this);

        Bundle bundle = getArguments();

        if (bundle != null) {
            // "fragment" is the scenario title; it is both shown as the heading and passed on to
            // CheckList.
            fragment = bundle.getString("fragment");
            bgk=bundle.getString("BGK");
            pks=bundle.getString("PKS");
        }
        text_view_lower_heading.setText(fragment);
        // Turns sliding back on for the drawer obtained from the app singleton every time this
        // view is created.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(true);
        return rootview;
    }

    @Override
    public void onClick(View v) {
        // Each case builds a fresh Bundle carrying only the single key that the target screen
        // reads.
        Bundle bundle;
        switch (v.getId()){
            case R.id.btn_background:
                bundle = new Bundle();
                bundle.putString("BGK",bgk);
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new Background_Knowledge(), bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;
            case R.id.btn_practicekey:
                bundle = new Bundle();
                bundle.putString("PKS",pks);
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PracticekeySkills(), bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;
            case R.id.btn_checklist:
                bundle = new Bundle();
                // CheckList selects its item list by this title, so it has to match one of the
                // four titles compared there.
                bundle.putString("fragment",fragment);
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new CheckList(), bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;
        }
    }
}
