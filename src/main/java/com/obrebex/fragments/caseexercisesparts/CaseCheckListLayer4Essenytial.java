/*
 * Asks the learner to classify the baby in the case and marks the chosen answer. onCreateView
 * reads the heading and case from the arguments, sets the question and makes each of the three
 * option layouts call onClick. The normal option is treated as the right answer: it gets a green
 * border and the right-answer sound. The problem and danger options get a red border and the
 * wrong-answer sound. Each tap clears the border of the other two options, so only the latest
 * choice is marked.
 */
package com.obrebex.fragments.caseexercisesparts;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrebex.Eceb;
import com.obrebex.R;
import com.obrebex.apputils.IConstant;

public class CaseCheckListLayer4Essenytial extends Fragment implements IConstant.IStringArrays, View.OnClickListener {

    private String fragment;
    /**
     * Read from the "Case" argument; only case 0 has its own prompt in addlist, and it stays 0
     * when no arguments are given.
     */
    private int Case;

    private TextView text_view_heading_text, main_background_knolwedge;
    /**
     * The three answer options; onClick tells them apart by view id.
     */
    private LinearLayout normallinearlayout, problmlinearlayout, dangerlinearlayout;


    public CaseCheckListLayer4Essenytial() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_check_list_layer4_essential, container, false);

        text_view_heading_text = (TextView) rootview.findViewById(R.id.text_view_heading_text);
        main_background_knolwedge = (TextView) rootview.findViewById(R.id.main_background_knolwedge);

        normallinearlayout = (LinearLayout) rootview.findViewById(R.id.normallinearlayout);
        problmlinearlayout = (LinearLayout) rootview.findViewById(R.id.problmlinearlayout);
        dangerlinearlayout = (LinearLayout) rootview.findViewById(R.id.dangerlinearlayout);

        // Read the heading text and case number from the arguments
        Bundle bundle = getArguments();

        // Without arguments the heading is set to null and Case keeps 0.
        if (bundle != null) {
            fragment = bundle.getString("Fragment");
            Case = bundle.getInt("Case");
        }
        text_view_heading_text.setText(fragment);

        //--------------------------------
        // Set question text
        //--------------------------------
        main_background_knolwedge.setText("Wonderful, now that the newborn assessment is done, what do you think is the best classification for the baby if the exam in normal and the temperature is 36.7 degree celcius?");
        // For case 0 addlist sets the same text as the line above; for any other case the text set
        // above stays.
        addlist();

        //-----------------------------
        // on click listener
        //-----------------------------
        normallinearlayout.setOnClickListener(this);
        problmlinearlayout.setOnClickListener(this);
        dangerlinearlayout.setOnClickListener(this);

        return rootview;
    }

    /**
     * Sets the prompt for case 0 only; other cases leave the current text unchanged. It writes to
     * main_background_knolwedge, so it must run after that view is found.
     */
    public void addlist() {
        switch (Case) {
            case 0:
                main_background_knolwedge.setText("Wonderful, now that the newborn assessment is done, what do you think is the best classification for the baby if the exam in normal and the temperature is 36.7 degree celcius?");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each tap creates its own player, so quick repeated taps can play overlapping sounds.
        switch (v.getId()) {

            // The correct answer: green border on this option.
            case R.id.normallinearlayout:
                //---------------------------------
                //set correct
                //---------------------------------
                Drawable answer = getActivity().getResources().getDrawable(R.drawable.border_green_normal);
                // Clearing the other two backgrounds removes a border left by an earlier tap, so
                // switching answers never leaves two options marked.
                normallinearlayout.setBackground(answer);
                problmlinearlayout.setBackground(null);
                dangerlinearlayout.setBackground(null);
                //-------------------------------------
                //music play
                //----------------------------------
                MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                // A new MediaPlayer is created on every tap and releases itself when the sound
                // ends. MediaPlayer.create returns null if the sound cannot be loaded, and start()
                // would then throw.
                mp.start();
                mp.setOnCompletionListener(MediaPlayer::release);


                break;

            // A wrong answer: red border on this option, and any border on the other two options
            // is removed.
            case R.id.problmlinearlayout:
                //---------------------------------
                //set wrong
                //---------------------------------
                Drawable selected = getActivity().getResources().getDrawable(R.drawable.border_red_normal);
                problmlinearlayout.setBackground(selected);
                normallinearlayout.setBackground(null);
                dangerlinearlayout.setBackground(null);
                //-------------------------------------
                //music play
                //----------------------------------
                MediaPlayer mp1 = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.wrong);
                // Same self-releasing player as in the correct branch, but with the wrong-answer
                // sound.
                mp1.start();
                mp1.setOnCompletionListener(MediaPlayer::release);
                break;


            // Also wrong; handled like the problem option, but with this layout marked instead.
            case R.id.dangerlinearlayout:

                //---------------------------------
                //set wrong
                //---------------------------------
                Drawable selected1 = getActivity().getResources().getDrawable(R.drawable.border_red_normal);
                dangerlinearlayout.setBackground(selected1);
                problmlinearlayout.setBackground(null);
                normallinearlayout.setBackground(null);
                //-------------------------------------
                //music play
                //----------------------------------
                MediaPlayer mp11 = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.wrong);
                mp11.start();
                mp11.setOnCompletionListener(MediaPlayer::release);
                break;
        }

    }
}
