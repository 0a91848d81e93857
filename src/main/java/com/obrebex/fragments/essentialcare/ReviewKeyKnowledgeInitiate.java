/*
 * Runs a fill-in-the-blank quiz with eight blanks, each given a TextWatcher in onCreateView that
 * recolours the blank on every change. Text longer than the blank's answer turns red, a
 * case-insensitive match turns blue and plays the right sound, and anything else is black. The
 * hint button writes each answer into its blank as a hint. A background thread then waits one
 * second and clears the hints on the UI thread. The answer strings are instance fields read by
 * both the watchers and the hint handler.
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
 * Fill-in-the-blank review screen. Each EditText is one blank; text is checked live and turns blue
 * with a sound when it matches its own answer.
 */
public class ReviewKeyKnowledgeInitiate extends Fragment implements View.OnClickListener {
    /**
     * The first five blanks, looked up by id in initializeviews; they stay null until that method
     * has run.
     */
    private EditText edt_antibodies,edt_six,edt_diarrhea,edt_contract,edt_bleeding;

    /**
     * Three more blanks, checked and hinted exactly like the five above.
     */
    private EditText edt_head,edt_tongue,edt_licking;

    /**
     * A TextView used as the hint button; its clicks reach onClick because onCreateView registers
     * this fragment as its listener.
     */
    private TextView btn_hint;
    /**
     * Answers are matched case-insensitively, so only the letters matter. SIX and SIXS are two
     * accepted forms for the same blank: SIXS is the blank's answer, and SIX is checked on its
     * own.
     */
    private String ANTIBODIES="antibodies";
    /**
     * Read only by the extra check at the end of onTextChanged; no blank is given it as its
     * answer, so no blank's length limit is based on it.
     */
    private String SIX="6";
    private String DIARRHEA="diarrhea";
    /**
     * The answer and hint text of edt_six; its three characters set that blank's red limit, so
     * "sixx" turns red.
     */
    private String SIXS="Six";
    private String CONTRACT="contract";
    private String BLEEDING="bleeding";
    private String HEAD="head";
    private String TONGUE="tongue";
    private String LICKING="licking";

    /**
     * Inflates the layout, binds the views and attaches a watcher to each blank, with that blank's
     * answer word.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container here; the returned view is added by the fragment's
        // host.
        View rootview = inflater.inflate(R.layout.fragment_reviews_keys_intiate, container, false);
        // Has to run before the watcher calls below, which would otherwise add listeners to null
        // fields.
        initializeviews(rootview);
        // The second argument is the only answer the field accepts.
        mTextwatcher(edt_antibodies,ANTIBODIES);
        mTextwatcher(edt_six,SIXS);
        mTextwatcher(edt_diarrhea,DIARRHEA);
        mTextwatcher(edt_contract,CONTRACT);
        mTextwatcher(edt_bleeding,BLEEDING);
        mTextwatcher(edt_head,HEAD);
        mTextwatcher(edt_tongue,TONGUE);
        mTextwatcher(edt_licking,LICKING);

        // Turns off sliding on the drawer that Eceb returns for the activity it holds.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false);
        btn_hint.setOnClickListener(this);

        return rootview;
    }

    @Override
    public void onClick(View view) {
        // Only the hint button has this listener, so one id is handled; any other id falls through
        // the switch and does nothing.
        switch (view.getId()){
            case R.id.btn_hint:
                // An EditText shows its hint only while its text is empty, so blanks that already
                // hold text show no answer.
                edt_antibodies.setHint(ANTIBODIES);
                edt_six.setHint(SIXS);
                edt_diarrhea.setHint(DIARRHEA);
                edt_contract.setHint(CONTRACT);
                edt_bleeding.setHint(BLEEDING);
                edt_head.setHint(HEAD);
                edt_tongue.setHint(TONGUE);
                edt_licking.setHint(LICKING);
                // The hint colour comes from the background_color resource and is set again on
                // every press.
                edt_antibodies.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_six.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_diarrhea.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_contract.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_bleeding.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_head.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_tongue.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_licking.setHintTextColor(getResources().getColor(R.color.background_color));
                // Each press starts its own thread. After presses at 0 s and 0.5 s, the first
                // thread clears every hint at 1 s, so the second press's hints show for only half
                // a second.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            synchronized (this) {
                                // keep the hints visible for a second, then clear them on the UI thread
                                Thread.sleep(1000);
                                // Hint changes are posted to the UI thread through the fragment's
                                // activity because view changes must be made on the UI thread, not
                                // on this background thread.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        edt_antibodies.setHint("");
                                        edt_six.setHint("");
                                        edt_diarrhea.setHint("");
                                        edt_contract.setHint("");
                                        edt_bleeding.setHint("");
                                        edt_head.setHint("");
                                        edt_tongue.setHint("");
                                        edt_licking.setHint("");
                                    }
                                });
                            }
                        } catch (InterruptedException e) {
                            // If the sleep is interrupted, the clearing runnable is never posted
                            // and the hints stay until a later press clears them.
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
     * Binds every view field from the inflated layout by id; each cast assumes the layout's view
     * with that id is of that type.
     */
    private void initializeviews(View rootview){
        edt_antibodies =(EditText) rootview.findViewById(R.id.edt_antibodies);
        edt_six =(EditText) rootview.findViewById(R.id.edt_six);
        edt_diarrhea =(EditText) rootview.findViewById(R.id.edt_diarrhea);
        edt_contract =(EditText) rootview.findViewById(R.id.edt_contract);
        edt_bleeding =(EditText) rootview.findViewById(R.id.edt_bleeding);
        edt_head =(EditText) rootview.findViewById(R.id.edt_head);
        edt_tongue =(EditText) rootview.findViewById(R.id.edt_tongue);
        edt_licking =(EditText) rootview.findViewById(R.id.edt_licking);
        btn_hint =(TextView) rootview.findViewById(R.id.btn_hint);
    }
    /**
     * Adds a live checker to one blank. Every blank is tested against its own answer only. For
     * example, typing "head" into the antibodies blank leaves it black.
     */
    public void mTextwatcher(final EditText editText,final String answer ){
        // Each call adds another listener, so two calls on one blank would run both checks on
        // every change.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // With answer "tongue", "ton" is black, "TONGUE" is blue with the sound, and "tongues"
            // (7 characters, more than 6) is red.
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int count)
            {
                // s is the text's whole content, so typing one letter at a time is checked as well
                // as pasting a word.
                if(s.length()>answer.length()){
                    editText.setTextColor(getResources().getColor(R.color.red));
                }


                else if (String.valueOf(s).equalsIgnoreCase(answer)){


                    // For the eight calls in onCreateView, s equals one of these distinct
                    // constants here, so exactly one branch runs, and every branch does the same
                    // thing.
                    if(String.valueOf(s).equalsIgnoreCase(ANTIBODIES)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        // A new MediaPlayer is created for each match, using the activity held by
                        // Eceb as context, and released when it has played.
                        final MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        // The sound plays on every change that leaves a match, so deleting the
                        // last letter and typing it again plays it once more.
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);

                    }
                    else if(String.valueOf(s).equalsIgnoreCase(SIXS)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        final MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);

                    }
                    else if(String.valueOf(s).equalsIgnoreCase(DIARRHEA)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        final MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if(String.valueOf(s).equalsIgnoreCase(CONTRACT)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        final MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if(String.valueOf(s).equalsIgnoreCase(BLEEDING)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        final MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if(String.valueOf(s).equalsIgnoreCase(HEAD)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        final MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if(String.valueOf(s).equalsIgnoreCase(TONGUE)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        final MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if(String.valueOf(s).equalsIgnoreCase(LICKING)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        final MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }

                }


                else {
                    // Covers empty text, part of a word, or a wrong word no longer than the
                    // answer; any earlier red or blue is replaced.
                    editText.setTextColor(getResources().getColor(R.color.black));
                }
                // This check runs after the branches above, in the "Six" blank only. Whenever its
                // full text is "6", the field turns blue and the sound plays, overriding the black
                // set just above.
                if(answer.equals(SIXS) && String.valueOf(s).equalsIgnoreCase(SIX)){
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
