/*
 * Builds a topic menu for one care step, whose title arrives in the arguments under the key
 * "fragment". onCreateView shows the title as the heading. It matches the title against a fixed
 * list to pick the html page names, the sq page and the quiz json file for that topic. onClick
 * then opens the chosen screen through the Eceb flow instance, passing those names in a Bundle or,
 * for the quiz, through a setter. The review button opens a dedicated review fragment for eight
 * titles and the generic question screen for the rest.
 */
package com.obrebex.fragments.preventdisease;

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
import com.obrebex.fragments.essentialcare.FragmentQuestionAnswer;
import com.obrebex.fragments.essentialcare.Fragment_To_Improve_Care_In_Your_Facility;
import com.obrebex.fragments.essentialcare.PracticekeySkills;
import com.obrebex.fragments.essentialcare.ReviewKeyAdvanceCare;
import com.obrebex.fragments.essentialcare.ReviewKeyBreastMilk;
import com.obrebex.fragments.essentialcare.ReviewKeyDangerSign;
import com.obrebex.fragments.essentialcare.ReviewKeyKnowledgeBabyForDischarge;
import com.obrebex.fragments.essentialcare.ReviewKeyKnowledgeBabyForThermalCare;
import com.obrebex.fragments.essentialcare.ReviewKeyKnowledgeImmunize;
import com.obrebex.fragments.essentialcare.ReviewKeyKnowledgeMeasuretemp;
import com.obrebex.fragments.essentialcare.ReviewKeySkinToSkin;
import com.telbetro.FlowAnimFragment;

public class PreventDiseaseParts extends Fragment implements View.OnClickListener {
    private TextView practice_key_skills, text_view_heading_text, text_lower_heading, background_knowledge, review_key_knowledge, to_improve_care;
    /**
     * Topic title from the arguments; it is both the heading text and the key for every title
     * comparison in this class.
     */
    private String fragment;
    /**
     * Asset names set once in onCreateView and read in onClick; a title that matches no branch
     * leaves all five null.
     */
    private String jsonFile, bgk, impr, sq, pks;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_preventdisease_parts, container, false);
        // Each lookup assumes the id exists in fragment_preventdisease_parts; the listener calls
        // below dereference the results.
        practice_key_skills = (TextView) rootview.findViewById(R.id.practice_key_skills);
        text_view_heading_text = (TextView) rootview.findViewById(R.id.text_view_heading_text);
        text_lower_heading = (TextView) rootview.findViewById(R.id.text_lower_heading);
        background_knowledge = (TextView) rootview.findViewById(R.id.background_knowledge);
        review_key_knowledge = (TextView) rootview.findViewById(R.id.review_key_knowledge);
        to_improve_care = (TextView) rootview.findViewById(R.id.to_improve_care_in_your_facility);
        // All four section buttons share this fragment as listener, and onClick tells them apart
        // by id.
        background_knowledge.setOnClickListener(this);
        review_key_knowledge.setOnClickListener(this);
        to_improve_care.setOnClickListener(this);
        practice_key_skills.setOnClickListener(this);
        // Drawer swiping is disabled while this menu is built, as it is in ReviewKeySkinToSkin.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false);
        Bundle bundle = getArguments();
        // A title is required: with no arguments, or nothing under "fragment", fragment stays null
        // and the equalsIgnoreCase call below throws a NullPointerException.
        if (bundle != null) {
            fragment = bundle.getString("fragment");
        }
        // The raw title, newlines included, becomes the heading, so multi-line titles show on two
        // lines.
        text_view_heading_text.setText(fragment);
        // Titles are compared ignoring case but otherwise exactly, embedded newlines included, so
        // the caller must send the same text, for example "Advice about breastfeeding\nproblems".
        // The first match wins.
        if (fragment.equalsIgnoreCase("Provide eye care")) {
            // bgk, impr, sq, jsonFile and pks are set in every branch, so a matched title never
            // leaves one of them null.
            bgk = "EyeCareBGK.html";
            impr = "EYECImpr.html";
            // sq names a numbered page, here 2.html, which onClick passes as SQ together with
            // impr.
            sq = "2.html";
            jsonFile = "quizs/Eye_Care.json";
            pks = "EyeCarePractice.html";
        } else if (fragment.equalsIgnoreCase("Provide cord care")) {
            bgk = "CordCareBGK.html";
            impr = "EYECImpr.html";
            sq = "3.html";
            jsonFile = "quizs/Cord_Care.json";
            pks = "CordCarePractice.html";
        } else if (fragment.equalsIgnoreCase("Give vitamin K")) {
            bgk = "VitaminKBGK.html";
            impr = "VitKImpr.html";
            sq = "4.html";
            jsonFile = "quizs/Vitamin_K.json";
            // Page names are bare html file names with no folder added here, while jsonFile
            // carries its quizs/ prefix.
            pks = "VitaminKPractKSkil.html";
        } else if (fragment.equalsIgnoreCase("Examine the baby")) {
            bgk = "ExamBGK.html";
            impr = "ExamImpr.html";
            sq = "5.html";
            jsonFile = "quizs/Exam_Body.json";
            pks = "ExamPractKSkill.html";

        } else if (fragment.equalsIgnoreCase("Measure temperature")) {
            bgk = "TempratureBGK.html";
            impr = "TempImpr.html";
            // For titles that have a dedicated review screen, such as this one, jsonFile is set
            // but not read, since onClick opens that screen instead of the quiz.
            jsonFile = "quizs/CNormal_AdAbtBProb.json";
            sq = "6.html";
            pks = "TempraturePraKSkill.html";

        } else if (fragment.equalsIgnoreCase("Weigh the baby")) {
            bgk = "WeightBGK.html";
            sq = "7.html";
            impr = "WeighImpr.html";
            jsonFile = "quizs/Weight_Body.json";
            pks = "WeightPraKSkill.html";

        } else if (fragment.equalsIgnoreCase("Maintain normal temperature")) {
            bgk = "CNmaintainNTBGK.html";
            impr = "CNmaintainNTImpr.html";
            sq = "8.html";
            // Only this branch and the ones after it set the lower heading; the first six titles
            // keep whatever the layout gives it.
            text_lower_heading.setText("90 mintues to 24 hours");
            // Several later topics share CNormal_AdAbtBProb.json.
            jsonFile = "quizs/CNormal_MNT.json";
            pks = "CNmaintainNTPKS.html";
        } else if (fragment.equalsIgnoreCase("Support breastfeeding")) {
            bgk = "CNSuppBreastBGK.html";
            impr = "CNSupBImpr.html";
            sq = "9.html";
            text_lower_heading.setText("90 mintues to 24 hours");
            jsonFile = "quizs/CNormal_SBF.json";
            pks = "CNSuppBPractice.html";
        } else if (fragment.equalsIgnoreCase("Advice about breastfeeding\nproblems")) {
            bgk = "CNAdAbtBProbBGK.html";
            impr = "CNAdAbtBProbImpr.html";
            sq = "10.html";
            text_lower_heading.setText("90 mintues to 24 hours");
            jsonFile = "quizs/CNormal_AdAbtBProb.json";
            pks = "CNAdAbtBProbPractice.html";
        } else if (fragment.equalsIgnoreCase("Immunize")) {
            bgk = "CNBegImmBGK.html";
            impr = "CNBegImmImpr.html";
            sq = "11.html";
            jsonFile = "quizs/CNormal_AdAbtBProb.json";
            pks = "CNBegImmPractice.html";
            text_lower_heading.setText("90 mintues to 24 hours");
        } else if (fragment.equalsIgnoreCase("Reassess baby for discharge")) {
            bgk = "CNRBABBGK.html";
            impr = "CNRBABImpr.html";
            sq = "12.html";
            jsonFile = "quizs/CNormal_AdAbtBProb.json";
            pks = "CNRBABPractice.html";
            text_lower_heading.setText("90 mintues to 24 hours");
        } else if (fragment.equalsIgnoreCase("Give Parents guidance\nfor home care")) {
            bgk = "CNGPGHABGK.html";
            impr = "CNGPGHAImpr.html";
            sq = "13.html";
            pks = "CNGPGHAPractice.html";
            text_lower_heading.setText("90 mintues to 24 hours");
            jsonFile = "quizs/CNormal_GPGHA.json";
        } else if (fragment.equalsIgnoreCase("Improve thermal care")) {
            bgk = "CPITCBGK.html";
            impr = "CPITCImpr.html";
            sq = "14.html";
            jsonFile = "quizs/CNormal_AdAbtBProb.json";
            pks = "CPITCPractice.html";
            text_lower_heading.setText("90 mintues to 24 hours");
        } else if (fragment.equalsIgnoreCase("Prolong skin-to-skin care")) {
            bgk = "CPPSTSCBGK.html";
            impr = "CPPSTSCImpr.html";
            sq = "15.html";
            jsonFile = "quizs/CNormal_AdAbtBProb.json";
            pks = "CPPSTSCPractice.html";
            text_lower_heading.setText("90 mintues to 24 hours");
        } else if (fragment.equalsIgnoreCase("Express breast milk")) {
            bgk = "CPEBMBGK.html";
            impr = "CPEBMImpr.html";
            sq = "16.html";
            jsonFile = "quizs/CNormal_AdAbtBProb.json";
            pks = "CNBegImmPractice.html";
            text_lower_heading.setText("90 mintues to 24 hours");
        } else if (fragment.equalsIgnoreCase("Use an alternative method\nto feed breast milk")) {
            bgk = "CPUAMFBMBGK.html";
            impr = "CPUAMFBMImpr.html";
            sq = "17.html";
            jsonFile = "quizs/CNormal_AdAbtBProb.json";
            pks = "CPUAMFBMPractice.html";
            text_lower_heading.setText("90 mintues to 24 hours");
        } else if (fragment.equalsIgnoreCase("Identify a danger sign")) {
            bgk = "CDIdeDSBGK.html";
            impr = "CDIdeDSImpr.html";
            jsonFile = "quizs/CNormal_AdAbtBProb.json";
            text_lower_heading.setText("90 mintues to 24 hours");
            sq = "18.html";
            pks = "CDIdeDSPractice.html";
        } else if (fragment.equalsIgnoreCase("Give antibiotics")) {
            bgk = "CDGiveAntiBBGK.html";
            impr = "CDGiveAntiBImpr.html";
            sq = "19.html";
            jsonFile = "quizs/CNormal_AdAbtBProb.json";
            pks = "CDGiveAntiBPractice.html";
            text_lower_heading.setText("90 mintues to 24 hours");
        } else if (fragment.equalsIgnoreCase("Seek advanced care")) {
            bgk = "CDSACBGK.html";
            impr = "CDSACImpr.html";
            jsonFile = "quizs/CNormal_AdAbtBProb.json";
            sq = "20.html";
            pks = "CDSACPractice.html";
            text_lower_heading.setText("90 mintues to 24 hours");
        }
        // The view is returned with its headings set, and the asset names wait in fields until
        // onClick reads them.
        return rootview;
    }

    @Override
    public void onClick(View v) {
        // Each branch pushes a new fragment with the same slide animation.
        switch (v.getId()) {
            case R.id.background_knowledge:
                // A fresh Bundle on each click gives each opened screen its own arguments.
                Bundle bundle = new Bundle();
                // Background_Knowledge receives only the page name, under the key BGK.
                bundle.putString("BGK", bgk);
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new Background_Knowledge(), bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;
            case R.id.review_key_knowledge:
                // Example: "Give vitamin K" matches none of the eight titles here, so the else
                // branch opens the question screen with quizs/Vitamin_K.json.
                if (fragment.equalsIgnoreCase("Measure temperature")) {
                    Eceb.getInstance().getFlowInstanse().addWithAnimation(new ReviewKeyKnowledgeMeasuretemp(), null, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                } else if (fragment.equalsIgnoreCase("Immunize")) {
                    Eceb.getInstance().getFlowInstanse().addWithAnimation(new ReviewKeyKnowledgeImmunize(), null, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                } else if (fragment.equalsIgnoreCase("Reassess baby for discharge")) {
                    Eceb.getInstance().getFlowInstanse().addWithAnimation(new ReviewKeyKnowledgeBabyForDischarge(), null, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                } else if (fragment.equalsIgnoreCase("Improve thermal care")) {
                    Eceb.getInstance().getFlowInstanse().addWithAnimation(new ReviewKeyKnowledgeBabyForThermalCare(), null, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                } else if (fragment.equalsIgnoreCase("Prolong skin-to-skin care")) {
                    // Dedicated review screens get no Bundle; ReviewKeySkinToSkin, for one, holds
                    // its answers in its own fields.
                    Eceb.getInstance().getFlowInstanse().addWithAnimation(new ReviewKeySkinToSkin(), null, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                } else if (fragment.equalsIgnoreCase("Express breast milk")) {
                    Eceb.getInstance().getFlowInstanse().addWithAnimation(new ReviewKeyBreastMilk(), null, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                } else if (fragment.equalsIgnoreCase("Identify a danger sign")) {
                    Eceb.getInstance().getFlowInstanse().addWithAnimation(new ReviewKeyDangerSign(), null, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                } else if (fragment.equalsIgnoreCase("Seek advanced care")) {
                    Eceb.getInstance().getFlowInstanse().addWithAnimation(new ReviewKeyAdvanceCare(), null, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                } else {
                    // The generic screen serves the remaining eleven titles, and also a title that
                    // matched nothing, in which case jsonFile is null.
                    FragmentQuestionAnswer fragmentQuestionAnswer = new FragmentQuestionAnswer();
                    // The quiz file reaches the question screen through a setter called on the
                    // instance before it is added, not through a Bundle.
                    fragmentQuestionAnswer.setQuestionsType(jsonFile);
                    Eceb.getInstance().getFlowInstanse().addWithAnimation(fragmentQuestionAnswer, null, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                }
                break;
            case R.id.to_improve_care_in_your_facility:
                // Fragment_To_Improve_Care_In_Your_Facility gets both names in one Bundle, under
                // IMPR and SQ.
                Bundle bundle2 = new Bundle();
                bundle2.putString("IMPR", impr);
                bundle2.putString("SQ", sq);
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new Fragment_To_Improve_Care_In_Your_Facility(), bundle2, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;
            case R.id.practice_key_skills:
                Bundle bundle4 = new Bundle();
                // PracticekeySkills gets the practice page name under PKS.
                bundle4.putString("PKS", pks);
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new PracticekeySkills(), bundle4, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;
        }
    }
}
