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

/**
 * This class is used to show different categories regarding skin to skin continuous care.
 *
 */

public class Continue_skin_to_skin extends Fragment implements View.OnClickListener{
    private TextView background_knowledge;
    private TextView review_key_knowledge;
    private TextView to_improve_care;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_continue_skin_skin_care, container, false);

        background_knowledge = (TextView) rootview.findViewById(R.id.background_knowledge);
        review_key_knowledge = (TextView) rootview.findViewById(R.id.review_key_knowledge);
        to_improve_care =(TextView) rootview.findViewById(R.id.to_improve_care_in_your_facility);

        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false); // Disabled side drawer from the fragment

        background_knowledge.setOnClickListener(this);
        review_key_knowledge.setOnClickListener(this);
        to_improve_care.setOnClickListener(this);
        return rootview;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.background_knowledge: //This case is used when user select the background knowladge textView
                bundle = new Bundle();
                // The value is the asset file name that Background_Knowledge loads.
                // Background_Knowledge compares it against its special cases ignoring case.
                bundle.putString("BGK","ContinueSkinToSkinBGK.html"); // asset file holding the background knowledge

                Eceb.getInstance().getFlowInstanse().addWithAnimation(new Background_Knowledge(),bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left,true); // Calling a background knowladge class
                break;

            case R.id.review_key_knowledge: // This case is used when user select the key knowledge(ExamQuestion) textView

                FragmentQuestionAnswer fragmentQuestionAnswer = new FragmentQuestionAnswer();
                // The quiz file has to be set before the fragment's view is created, because
                // onCreateView loads it immediately. That is why it is passed through a setter and
                // not a Bundle.
                fragmentQuestionAnswer.setQuestionsType("quizs/Sick_to_Sick.json");

                // No arguments are passed; the question set is carried only by the setter call
                // above.
                Eceb.getInstance().getFlowInstanse().addWithAnimation(fragmentQuestionAnswer,null,FlowAnimFragment.RequestAnimType.slide_right_from_left,true);
                break;

            case R.id.to_improve_care_in_your_facility: //This case is used when user select the "to improve care in your facility" textView
                bundle = new Bundle();
                bundle.putString("IMPR","STKImpr.html"); // file holding the "to improve care" content
                // Both keys are read by Fragment_To_Improve_Care_In_Your_Facility.
                bundle.putString("SQ","0.html");

                Eceb.getInstance().getFlowInstanse().addWithAnimation(new Fragment_To_Improve_Care_In_Your_Facility(),bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left,true); // Calling Fragment_To_Improve_Care_In_Your_Facility class
                break;
        }
    }
}
