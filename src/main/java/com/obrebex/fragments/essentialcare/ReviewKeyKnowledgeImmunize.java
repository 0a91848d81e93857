/*
 * Runs the immunization fill-in-the-blank review on five fields that share three expected phrases,
 * "BCG", "hepatitis B" and "oral polio". onCreateView binds the views, attaches one watcher per
 * field through mTextwatcher and routes the hint button to onClick. Each watcher recolors its
 * field on every edit: red when the text is too long, blue with a sound on its phrase, black
 * otherwise. The hint button shows the phrases as hints, and a background thread clears them about
 * a second later on the UI thread.
 */
package com.obrebex.fragments.essentialcare;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obrebex.Eceb;
import com.obrebex.R;

public class ReviewKeyKnowledgeImmunize extends Fragment implements View.OnClickListener {

    /**
     * The three strings below serve as both answers and hints for all five fields, two fields per
     * phrase except BCG.
     */
    private EditText edt_bcg;
    private EditText edt_b;
    private EditText edt_polio;
    private EditText edt_hepathisb;
    private EditText edt_oral;
    private TextView btn_hint;
    private String hintBcg = "BCG";
    private String hintHepatitisB = "hepatitis B";
    private String hintOralPolio = "oral polio";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_reviews_immunize, container, false);

        // Has to come before the watcher calls, which call addTextChangedListener on these fields
        // and would fail on null.
        initializeviews(rootview);

        mTextwatcher(edt_bcg, hintBcg);
        mTextwatcher(edt_hepathisb, hintHepatitisB);
        mTextwatcher(edt_oral, hintOralPolio);
        // edt_b and edt_polio take the same full phrases as edt_hepathisb and edt_oral. For
        // example, "B" alone is not accepted, only "hepatitis B".
        mTextwatcher(edt_b, hintHepatitisB);
        mTextwatcher(edt_polio, hintOralPolio);

        // Turns off sliding on the drawer object Eceb returns for its stored activity; nothing in
        // this class turns it back on.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false);

        btn_hint.setOnClickListener(this);

        return rootview;
    }

    private void initializeviews(View rootview) {

        edt_bcg = (EditText) rootview.findViewById(R.id.edt_bcg);
        edt_hepathisb = (EditText) rootview.findViewById(R.id.edt_hepathisb);
        edt_oral = (EditText) rootview.findViewById(R.id.edt_oral);
        edt_b = (EditText) rootview.findViewById(R.id.edt_b);
        edt_polio = (EditText) rootview.findViewById(R.id.edt_polio);

        btn_hint = (TextView) rootview.findViewById(R.id.btn_hint);
    }

    public void mTextwatcher(final EditText editText, final String answer) {

        editText.addTextChangedListener(new TextWatcher() {

            // With answer "oral polio" (10 characters, space included): "oral" turns black, "Oral
            // Polio" turns blue with the sound, and "oral polios" (11) turns red.
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // s is the whole text, so red appears when it is longer than the expected phrase,
                // however it was typed.
                if (s.length() > answer.length()) {   //greater in length - red color
                    editText.setTextColor(getResources().getColor(R.color.red));
                } else if (String.valueOf(s).equalsIgnoreCase(answer)) { //its own phrase

                    // Each phrase is accepted in its own fields only, ignoring case.
                    if (String.valueOf(s).equalsIgnoreCase(hintBcg)) {
                        editText.setTextColor(getResources().getColor(R.color.blue));

                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    } else if (String.valueOf(s).equalsIgnoreCase(hintOralPolio)) {
                        editText.setTextColor(getResources().getColor(R.color.blue));

                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                } else {   //any other text
                    // Black covers wrong or partial text no longer than the phrase and resets a
                    // field that was red or blue before.
                    editText.setTextColor(getResources().getColor(R.color.black));
                }

                // "hepatitis B" is not in the list above, so it is checked here, in its own fields
                // only.
                if (answer.equals(hintHepatitisB) && String.valueOf(s).equalsIgnoreCase(hintHepatitisB)) {
                    // In the two hepatitis B fields the branch above matched but changed nothing,
                    // so the color turns blue only here, within the same call.
                    editText.setTextColor(getResources().getColor(R.color.blue));

                    MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                    mp.start();
                    mp.setOnCompletionListener(MediaPlayer::release);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {


            }

            // Left empty: onTextChanged already receives the whole new text, so no step is needed
            // before or after it.
            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Only the hint button is registered with this listener, so R.id.btn_hint is the only case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.btn_hint:

                edt_bcg.setHint(hintBcg);
                edt_hepathisb.setHint(hintHepatitisB);
                edt_oral.setHint(hintOralPolio);
                edt_b.setHint(hintHepatitisB);
                edt_polio.setHint(hintOralPolio);

                // Hints are drawn in the background_color resource and show only while a field is
                // empty, so a field with typed text shows nothing on a tap.
                edt_bcg.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_hepathisb.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_oral.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_b.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_polio.setHintTextColor(getResources().getColor(R.color.background_color));

                Thread t = new Thread() {

                    @Override
                    public void run() {
                        try {
                            synchronized (this) {
                                // The answers stay shown while this thread, not the UI thread,
                                // waits the second.
                                sleep(1000);
                                getActivity().runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        edt_bcg.setHint("");
                                        edt_hepathisb.setHint("");
                                        edt_oral.setHint("");
                                        edt_b.setHint("");
                                        edt_polio.setHint("");
                                    }
                                });
                            }

                        } catch (Exception e) {

                        }
                    }
                };
                // Each tap starts its own thread: after two taps half a second apart, the first
                // thread clears every hint half a second after the second tap.
                t.start();

                break;
        }
    }
}
