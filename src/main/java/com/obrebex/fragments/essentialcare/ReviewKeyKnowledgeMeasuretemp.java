/*
 * Runs a second fill-in-the-blank quiz with nine blanks, each given a TextWatcher in onCreateView
 * that turns it red when longer than its answer, blue with the right sound on a case-insensitive
 * match, and black otherwise. Pressing the hint button writes each answer into its blank as a
 * hint. A background thread then clears the hints after one second, using the UI thread. Answers
 * are string literals written out in onCreateView, onClick and the watcher rather than held in
 * fields.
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

/**
 * There are no answer fields, so changing an answer means editing the same literal in
 * onCreateView, onClick and, for the word answers, the branch chain in mTextwatcher.
 */
public class ReviewKeyKnowledgeMeasuretemp extends Fragment implements View.OnClickListener {
    /**
     * Nine blanks bound in initializeviews and null until then; edt_90 takes a number rather than
     * a word.
     */
    private EditText edt_death,edt_birth,edt_premature,edt_low,edt_prevent,edt_warm,edt_foot,edt_armpit,edt_90;
    /**
     * A TextView used as the hint button, whose clicks reach onClick through the listener set in
     * onCreateView.
     */
    private TextView btn_hint;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the returned view is added by the fragment's
        // host.
        View rootview = inflater.inflate(R.layout.fragment_reviews_measure_temp, container, false);
        // Must run before the watcher calls below, since mTextwatcher dereferences the blank it is
        // given.
        initializeviews(rootview);

        // Each blank gets its own answer, the only text that turns it blue.
        mTextwatcher(edt_death,"death");
        mTextwatcher(edt_birth,"birth");
        mTextwatcher(edt_premature,"premature");
        mTextwatcher(edt_low,"low");
        mTextwatcher(edt_prevent,"prevent");
        mTextwatcher(edt_warm,"warm");
        mTextwatcher(edt_foot,"foot");
        mTextwatcher(edt_armpit,"armpit");
        // The two-character answer "90": "9" stays black, "90" turns blue, and "900" turns red.
        mTextwatcher(edt_90,"90");

        // Turns off sliding on the drawer that Eceb returns for the activity it holds.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false);
        btn_hint.setOnClickListener(this);

        return rootview;
    }

    @Override
    public void onClick(View view) {
        // Only the hint button is registered, so only one id is handled; any other id does
        // nothing.
        switch (view.getId()){
            case R.id.btn_hint:
                // A hint shows only while a blank is empty, so filled blanks do not reveal their
                // answer.
                edt_death.setHint("death");
                edt_birth.setHint("birth");
                edt_premature.setHint("premature");
                edt_low.setHint("low");
                edt_prevent.setHint("prevent");
                edt_warm.setHint("warm");
                edt_foot.setHint("foot");
                edt_armpit.setHint("armpit");
                edt_90.setHint("90");
                // The hint colour comes from the background_color resource and is set again on
                // every press.
                edt_death.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_birth.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_premature.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_low.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_prevent.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_warm.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_foot.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_armpit.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_90.setHintTextColor(getResources().getColor(R.color.background_color));


                // A new thread starts on each press, so a press made less than a second after the
                // previous one has its hints cleared early by the earlier thread.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            synchronized (this) {
                                // keep the hints visible for a second, then clear them on the UI thread
                                Thread.sleep(1000);
                                // Clearing is posted to the UI thread through the activity because
                                // views must be changed on the UI thread.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        edt_death.setHint("");
                                        edt_birth.setHint("");
                                        edt_premature.setHint("");
                                        edt_low.setHint("");
                                        edt_prevent.setHint("");
                                        edt_warm.setHint("");
                                        edt_foot.setHint("");
                                        edt_armpit.setHint("");
                                        edt_90.setHint("");
                                    }
                                });
                            }
                        } catch (InterruptedException e) {
                            // An interrupted sleep skips the clearing runnable, so the hints stay
                            // until a later press clears them.
                            e.printStackTrace();
                        } catch (Exception e) {
                        }
                    }
                };
                thread.start();
                break;
        }
    }
    /**
     * Binds every field by id; the casts assume the layout uses these view types for these ids.
     */
    private void initializeviews(View rootview){
        edt_death =(EditText) rootview.findViewById(R.id.edt_death);
        edt_birth =(EditText) rootview.findViewById(R.id.edt_birth);
        edt_premature =(EditText) rootview.findViewById(R.id.edt_premature);
        edt_low =(EditText) rootview.findViewById(R.id.edt_low);
        edt_prevent =(EditText) rootview.findViewById(R.id.edt_prevent);
        edt_warm =(EditText) rootview.findViewById(R.id.edt_warm);
        edt_foot =(EditText) rootview.findViewById(R.id.edt_foot);
        edt_armpit =(EditText) rootview.findViewById(R.id.edt_armpit);
        btn_hint =(TextView) rootview.findViewById(R.id.btn_hint);
        edt_90 =(EditText) rootview.findViewById(R.id.edt_90);
    }
    /**
     * Live checker for one blank. Only that blank's own answer counts as a match.
     */
    public void mTextwatcher(final EditText editText,final String answer ){
        // Adds a new listener on each call, so calling this twice for one blank would run the
        // check twice per change.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // With answer "low", "lo" is black, "LOW" is blue with the sound, and "lows" is red.
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int count) {
                // s is the whole text, typed or pasted. Text longer than the answer turns red.
                if(s.length()>answer.length()){
                    editText.setTextColor(getResources().getColor(R.color.red));
                }

                else if (String.valueOf(s).equalsIgnoreCase(answer)){


                    // For the "90" blank none of these branches matches, so this block leaves the
                    // colour alone and the check after the else decides it.
                    if(String.valueOf(s).equalsIgnoreCase("death")){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        // The sound plays on every change that leaves a match, so deleting and
                        // retyping the last letter plays it again.
                        final MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);

                    }
                    else if(String.valueOf(s).equalsIgnoreCase("birth")){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        final MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if(String.valueOf(s).equalsIgnoreCase("premature")){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        final MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);

                    }
                    else if(String.valueOf(s).equalsIgnoreCase("low")){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        final MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if(String.valueOf(s).equalsIgnoreCase("prevent")){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        final MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if(String.valueOf(s).equalsIgnoreCase("warm")){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        final MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if(String.valueOf(s).equalsIgnoreCase("foot")){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        final MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if(String.valueOf(s).equalsIgnoreCase("armpit")){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        final MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                }
                else {
                    // Covers empty text, part of an answer, or a wrong word no longer than the
                    // answer; any earlier red or blue is replaced.
                    editText.setTextColor(getResources().getColor(R.color.black));
                }
                // "90" is not in the list above, so it is checked here, in its own blank only.
                if(answer.equals("90") && String.valueOf(s).equalsIgnoreCase("90")){
                    // Reached only when the text is "90"; the else branch above has just set
                    // black, and blue replaces it here.
                    editText.setTextColor(getResources().getColor(R.color.blue));
                    final MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                    mp.start();
                    mp.setOnCompletionListener(MediaPlayer::release);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }
}
