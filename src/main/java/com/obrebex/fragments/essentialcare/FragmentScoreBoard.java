/*
 * Shows the result of a finished quiz and lets the user share it or leave. The counts and time
 * arrive in the arguments the quiz fragment builds, are written into the text views and are kept
 * in fields for the email button. An applause sound plays when the view is built. Both the
 * Continue button and the back key leave through the same pop of the app's fragment flow.
 */
package com.obrebex.fragments.essentialcare;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrebex.Eceb;
import com.obrebex.R;
import com.obrebex.apputils.IConstant;
import com.obrebex.basehandler.BaseBackHandlerFragment;

/**
 * This class holds score board information such as correct answers, wrong
 * answers, total score and elapsed time taken by the user
 *
 */
public class FragmentScoreBoard extends BaseBackHandlerFragment implements IConstant.IBundleKeys {
    private TextView txt_view_correct_ans, txt_view_wrong_ans,
            txt_view_total_score, txt_view_elapsed_time;
    private TextView txt_view_continue, txt_view_email_score;
    /**
     * These are copied from the arguments so the email click handler can read them after
     * onCreateView has returned; with no arguments they stay 0 and null.
     */
    private int correct_ans, wrong_ans, total_score;
    private String elapsed_time;

    @Override
    public boolean onBackPressed() {
        // Back removes this board and the quiz under it, back to the topic. Returning false tells
        // MainActivity that the press was handled.
        Eceb.getInstance().getFlowInstanse().popUpFragment();
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_score_board, null);
        txt_view_correct_ans = (TextView) rootView.findViewById(R.id.txt_view_correct_ans);
        txt_view_wrong_ans = (TextView) rootView.findViewById(R.id.txt_view_wrong_ans);
        txt_view_total_score = (TextView) rootView.findViewById(R.id.txt_view_total_score);
        txt_view_elapsed_time = (TextView) rootView.findViewById(R.id.txt_view_elapsed_time);
        txt_view_continue = (TextView) rootView.findViewById(R.id.txt_view_continue);
        txt_view_email_score = (TextView) rootView.findViewById(R.id.txt_view_email_score);
        Bundle myBundle = getArguments();
        // Without arguments the text views keep their layout text, and an email would carry zeros
        // and "null" for the time.
        if (myBundle != null) {
            correct_ans = myBundle.getInt("correct_ans");
            wrong_ans = myBundle.getInt("wrong_ans");
            // The quiz sends total_score equal to correct_ans, and wrong_ans as total questions
            // minus correct, so 10 questions with 7 right show 7, 3 and 7.
            total_score = myBundle.getInt("total_score");
            // Already formatted as mm:ss by the quiz, e.g. 95000 ms becomes "01:35".
            elapsed_time = myBundle.getString("elapsed_time");
            txt_view_correct_ans.setText(correct_ans + "");
            txt_view_wrong_ans.setText(wrong_ans + "");
            txt_view_total_score.setText(total_score + "");
            txt_view_elapsed_time.setText(elapsed_time);
        }
        // The applause plays each time the view is created, including when the board is shown
        // again, and its player is released when it has played.
        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.applause);
        mp.start();
        mp.setOnCompletionListener(MediaPlayer::release);
        txt_view_email_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentEmail = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type asks for apps that handle email-style messages; no
                // recipient is set, so the user fills one in.
                intentEmail.setType("message/rfc822");
                intentEmail.putExtra(android.content.Intent.EXTRA_SUBJECT, "My Score");
                intentEmail.putExtra
                        (android.content.Intent.EXTRA_TEXT, "Correct Answers: "
                                + FragmentScoreBoard.this.correct_ans + "\nWrong Answers: " + FragmentScoreBoard.this.wrong_ans
                                + "\nTotal Score: " + FragmentScoreBoard.this.total_score
                                + "\nElapsed Time: " + FragmentScoreBoard.this.elapsed_time);
                // The send intent is started from the activity held by Eceb, not from this
                // fragment.
                Eceb.getInstance().getActivityIsntanse().startActivity(intentEmail);
            }
        });
        txt_view_continue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Continue reuses the back handling so both routes leave the board the same way;
                // the returned flag is ignored here.
                onBackPressed();
            }
        });
        return rootView;
    }
}
