package com.obrebex.fragments.essentialcare;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obrebex.Eceb;
import com.obrebex.R;
import com.obrebex.adapter.itemproperty.Questions;
import com.obrebex.apputils.IConstant;
import com.telbetro.FlowAnimFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is use to show questions with individual radio options and time taken by the user to answer the
 * questions.
 *
 */
@SuppressLint({ "InflateParams", "DefaultLocale" })
public class FragmentQuestionAnswer extends Fragment implements
        View.OnClickListener, IConstant.IBundleKeys {
    private String jsonToLoad;//filename of json to be loaded containing all the questions information
    private ArrayList<Questions> list_questions = new ArrayList<Questions>();//arraylist to hold questions
    private LinearLayout linear_first_option, linear_second_option,
            linear_third_option;//the views that will contain the individual option

    private TextView txt_view_first_option, txt_view_second_option,
            txt_view_third_option, txt_view_ques_no, txt_view_question;//the options that will be displayed inside the linear layouts
    private RadioButton check_box_first, check_box_second, check_box_third;//radio buttons on the left of the option that can be checked
    // This is 1, 2 or 3, matching selected_option in onClick.
    private int correct_ans;//position of the view containing the correct answer
    private String opt1, opt2, opt3, question;//options and question
    long start_time, end_time;//time taken by user
    private String elapsed_time;//time taken by user to answer questions in mm:ss format
    private int total_correct_ans;//total number of correct answers given by the user
    private int question_no, totalQuestions;//current question number and total number of questions
    private int which_question;//question that will be displayed
    private final int TIME_FOR_NEXT_QUESTION = 1000; //time before next question is displayed
    @Override
    public View onCreateView(LayoutInflater inflater
            , @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
//inflation of the xml and initialization of the widgets in the xml
        View rootView = inflater.inflate(R.layout.fragment_questions, null);
        linear_first_option = (LinearLayout) rootView.
                findViewById(R.id.linear_first_option);
        linear_second_option = (LinearLayout) rootView.
                findViewById(R.id.linear_second_option);
        linear_third_option = (LinearLayout) rootView.
                findViewById(R.id.linear_third_option);
        txt_view_first_option = (TextView) rootView.
                findViewById(R.id.txt_view_first_option);
        txt_view_second_option = (TextView) rootView.
                findViewById(R.id.txt_view_second_option);
        txt_view_third_option = (TextView) rootView.
                findViewById(R.id.txt_view_third_option);
        txt_view_ques_no = (TextView) rootView.
                findViewById(R.id.txt_view_ques_no);
        txt_view_question = (TextView) rootView.
                findViewById(R.id.txt_view_question);
        check_box_first = (RadioButton) rootView.
                findViewById(R.id.check_box_first);
        check_box_second = (RadioButton) rootView.
                findViewById(R.id.check_box_second);
        check_box_third = (RadioButton) rootView.
                findViewById(R.id.check_box_third);
        linear_first_option.setOnClickListener
                (this);
        linear_second_option.setOnClickListener
                (this);
        linear_third_option.setOnClickListener
                (this);


        // The name set through setQuestionsType is kept in the arguments, which the system gives
        // back when it recreates the fragment.
        jsonToLoad = getArguments().getString("jsonToLoad");
        loadJSONFromAsset(jsonToLoad);
        // The timer starts once the view is built, so the elapsed time covers the whole quiz and
        // includes the pauses between questions.
        start_time = System.currentTimeMillis();
        return rootView;
    }

    /*
     * method to give the fragment, in its arguments, the name of the json from
     * where to load the questions from
     */
    public void setQuestionsType(String questionsJSON) {
        Bundle arguments = new Bundle();
        arguments.putString("jsonToLoad", questionsJSON);
        setArguments(arguments);
    }

    @Override
    public void onClick(View view) {
        // Stays 0 for any other view, which never equals a valid answer, so it is scored as wrong.
        int selected_option = 0;
        switch (view.getId()) {
            case R.id.linear_first_option:
                selected_option = 1;
                break;
            case R.id.linear_second_option:
                selected_option = 2;
                break;
            case R.id.linear_third_option:
                selected_option = 3;
                break;
        }
        checkForCorrectResult(selected_option);
    }

    /**
     * loads the json from assets and puts its questions in the list_questions arraylist
     */
    public void loadJSONFromAsset(String JSON) {
        String json = null;
        list_questions=new ArrayList<>();
        try {
            InputStream is = getActivity().getAssets().open(JSON);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();

        }
        // parsing data, skipped when the file could not be read
        if (json != null) {
            JSONArray questionArray;
            try {
                questionArray = new JSONObject(json)
                        .getJSONArray("ARRAYFORQUESTION");
                Log.e("questionArray length", "" + questionArray.length());
                for (int i = 0; i < questionArray.length(); i++) {
                    Questions questions = new Questions(
                            questionArray.getJSONObject(i));
                    // A constructor never returns null, so this check always passes.
                    if (questions != null) {
                        list_questions.add(questions);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
        if (list_questions != null && list_questions.size() > 0) {
            totalQuestions=list_questions.size();
            // Questions are shown ordered by their own number, not by their position in the file.
            // Subtraction is fine for small question numbers.
            Collections.sort(list_questions,
                    new Comparator<Questions>() {
                        public int compare(Questions
                                                   ques1,
                                           Questions ques2) {

                            int que1 = ques1
                                    .getQues_no();
                            int que2 = ques2
                                    .getQues_no();

                            return que1 - que2;
                        }
                    });
            // Restarting at index 0 means a reload resets progress. total_correct_ans is not reset
            // here.
            which_question=0;
            setQuestionsData();

        }
    }

    public void setQuestionsData() {
        resetQuestions();
        // Any failure, such as an empty list, is only logged, so the previous texts stay on
        // screen.
        try {
            opt1 = list_questions.get(which_question).getOpt1();
            opt2 = list_questions.get(which_question).getOpt2();
            opt3 = list_questions.get(which_question).getOpt3();
            correct_ans = list_questions.get(which_question).getAns();
            question = list_questions.get(which_question).getQuestion();
            question_no = list_questions.get(which_question).getQues_no();
            txt_view_ques_no.setText(question_no +  "");
            txt_view_question.setText(question);
            txt_view_first_option.setText(opt1);
            txt_view_second_option.setText(opt2);
            txt_view_third_option.setText(opt3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void checkForCorrectResult(int selectedPosition) {
        // The options are disabled immediately so a second tap cannot score the same question
        // twice before the delayed advance.
        enableDisableViews(false);
        if (selectedPosition == correct_ans) {
            total_correct_ans++;
            selectedAnswer(selectedPosition, true);
            MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().
                    getActivityIsntanse(), R.raw.right);
            mp.start();
            mp.setOnCompletionListener(MediaPlayer::release);
        } else {
            MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().
                    getActivityIsntanse(), R.raw.wrong);
            mp.start();
            mp.setOnCompletionListener(MediaPlayer::release);
            selectedAnswer(selectedPosition, false);
            // On a wrong pick, the right option is also outlined in green so the user sees the
            // answer.
            correctAnswer(correct_ans);
        }
        // After the last answer the score board opens at once, with no delay. The options stay
        // disabled.
        if (which_question == (totalQuestions - 1)) {

            setScoreBoard();
        } else {
            // The index is advanced now, but the next question is shown only after
            // TIME_FOR_NEXT_QUESTION ms, leaving the feedback colours visible for that time.
            which_question++;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The user may have left the quiz meanwhile; a removed fragment has no
                    // activity to show the next question in.
                    if (!isAdded()) return;
                    enableDisableViews(true);
                    setQuestionsData();

                }
            }, TIME_FOR_NEXT_QUESTION);
        }
    }

    private void enableDisableViews(boolean isEnabled) {
        linear_first_option.setEnabled(isEnabled);
        linear_second_option.setEnabled(isEnabled);
        linear_third_option.setEnabled(isEnabled);
    }

    /**
     * function to convert milliseconds to time in mm:ss format
     * @param time_millis milliseconds to be converted to time in mm:ss format
     */
    public String milisecToMinSec(long time_millis) {
        // Example: 125000 ms gives 2 minutes and 5 seconds, shown as "02:05". Minutes wrap at 60,
        // so hours are dropped.
        long seconds = (time_millis / 1000) % 60;
        long minutes = (time_millis / (1000 * 60)) % 60;
        String time_a = String.format("%02d:" + "%02d", minutes, seconds);
        Log.e("", "time after conversion 2 " + time_a);
        return time_a;
    }

    /*
      method to set the score board and display the score board fragment
     */
    private void setScoreBoard() {
        end_time = System.currentTimeMillis();
        Bundle myBundle;
        long milis = end_time - start_time;

        elapsed_time = milisecToMinSec(milis);
        myBundle = new Bundle();
        myBundle.putInt("correct_ans", total_correct_ans);
        // Every question gets exactly one answer, so wrong answers are the total minus the correct
        // ones.
        myBundle.putInt("wrong_ans", totalQuestions - total_correct_ans);
        // Each correct answer counts one point, so the total score equals the number of correct
        // answers.
        myBundle.putInt("total_score", total_correct_ans);
        myBundle.putString("elapsed_time", elapsed_time);
        Eceb.getInstance().getFlowInstanse().addWithAnimation(new FragmentScoreBoard(),myBundle, FlowAnimFragment.RequestAnimType.slide_right_from_left,true);

    }


    private void correctAnswer(int viewId) {
        Drawable drawable = getActivity().getResources().getDrawable(
                R.drawable.border_green_curved);
        switch (viewId) {
            case 1:
                txt_view_first_option.setBackground(drawable);
                break;
            case 2:
                txt_view_second_option.setBackground(drawable);
                break;
            case 3:
                txt_view_third_option.setBackground(drawable);
                break;
        }
    }

    private void selectedAnswer(int viewId, boolean isCorrectSelected) {
        Drawable drawable = null;
        if (isCorrectSelected) {
            drawable = getActivity().getResources().getDrawable(
                    R.drawable.border_green_curved);
        } else {
            drawable = getActivity().getResources().getDrawable(
                    R.drawable.border_red_curved);
        }
        switch (viewId) {
            case 1:
                check_box_first.setSelected(true);
                txt_view_first_option.setBackground(drawable);
                break;
            case 2:
                check_box_second.setSelected(true);
                txt_view_second_option.setBackground(drawable);
                break;
            case 3:
                check_box_third.setSelected(true);
                txt_view_third_option.setBackground(drawable);
                break;
        }
    }

    /*
      method to reset all the radio buttons to default color and isSelected to
     *false
     */
    private void resetQuestions() {
        // Every option goes back to the blue outline and unselected, clearing the colours left by
        // the previous answer.
        check_box_first.setSelected(false);
        txt_view_first_option.setBackground(getActivity().getResources()
                .getDrawable(R.drawable.border_blue_curved));
        check_box_second.setSelected(false);
        txt_view_second_option.setBackground(getActivity().getResources()
                .getDrawable(R.drawable.border_blue_curved));
        check_box_third.setSelected(false);

        txt_view_third_option.setBackground(getActivity().getResources()
                .getDrawable(R.drawable.border_blue_curved));

    }

}
