/*
 * Runs a fill-in-the-blank review screen with eleven answer fields and a hint button. onCreateView
 * inflates the layout, looks up every view through initializeviews, then gives each field a
 * watcher bound to its own answer string, so the answer constants serve both as hints and as match
 * targets. Typing in a field recolours it on each change through mTextwatcher. Tapping the hint
 * button writes all answers into the fields' hints and starts a background thread that blanks them
 * again about a second later on the UI thread. Sliding on the app's drawer is turned off through
 * the Eceb singleton each time the view is created.
 */
package com.obrebex.fragments.essentialcare;

import android.media.MediaPlayer;
import android.os.Bundle;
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
 * The fragment is its own click listener; onClick acts only on the hint button's id and does
 * nothing for any other view.
 */
public class ReviewKeyBreastMilk extends Fragment implements View.OnClickListener {

    /**
     * Set in initializeviews, so initializeviews must run before the click listener is attached in
     * onCreateView.
     */
    private TextView btn_hint;
    /**
     * Each field is paired with exactly one answer in onCreateView; edt_24 goes with TWENTY_FOUR.
     */
    private EditText edt_feed, edt_engorgement, edt_same, edt_birth, edt_days, edt_hands, edt_water, edt_sunlight, edt_soap, edt_lid, edt_24;
    /**
     * Each answer is used as a hint, as a match target, and, through its length, as the watcher
     * threshold. Multi-word or punctuated answers count every character: "unable to feed" is 14
     * and "2-3 days" is 8.
     */
    private String FEED = "unable to feed", ENGORGEMENT = "engorgement", SAME = "same",
            BIRTH = "birth", DAYS="2-3 days",  HANDS="hands", WATER="water", SUNLIGHT="sunlight", SOAP="soap", LID="lid", TWENTY_FOUR="24";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the returned
        // view is added by the framework.
        View rootview = inflater.inflate(R.layout.fragment_reviews_breast_milk, container, false);
        // Must come before the watcher calls below, because the fields are null until this call
        // assigns them.
        initializeviews(rootview);
        // Each watcher gets its own answer, and only that answer turns its field blue.
        mTextwatcher(edt_feed, FEED);
        mTextwatcher(edt_engorgement, ENGORGEMENT);
        mTextwatcher(edt_same, SAME);
        mTextwatcher(edt_birth , BIRTH);
        mTextwatcher(edt_days, DAYS);
        mTextwatcher(edt_hands, HANDS);
        mTextwatcher(edt_water, WATER);
        mTextwatcher(edt_sunlight,SUNLIGHT );
        mTextwatcher(edt_soap, SOAP);
        mTextwatcher(edt_lid, LID);
        mTextwatcher(edt_24, TWENTY_FOUR);
        // Turns off the drawer's sliding gesture for the activity returned by Eceb; nothing in
        // this class turns it back on.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false);
        btn_hint.setOnClickListener(this);
        return rootview;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A hint only shows while its field is empty, so a field that already holds text keeps
            // showing that text, not the answer.
            case R.id.btn_hint:
                edt_feed.setHint(FEED);
                edt_engorgement.setHint(ENGORGEMENT);
                edt_same.setHint(SAME);
                edt_birth.setHint(BIRTH);
                edt_days.setHint(DAYS);
                edt_hands.setHint(HANDS);
                edt_water.setHint(WATER);
                edt_sunlight.setHint(SUNLIGHT);
                edt_soap.setHint(SOAP);
                edt_lid.setHint(LID);
                edt_24.setHint(TWENTY_FOUR);
                // The hint colour is set on every tap, and clearing the hints later leaves this
                // colour in place.
                edt_feed.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_engorgement.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_same.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_birth.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_days.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_hands.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_water.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_sunlight.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_soap.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_lid.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_24.setHintTextColor(getResources().getColor(R.color.background_color));

                // Clears the shown hints again after a second
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            synchronized (this) {
                                // The answers stay shown while this thread, not the UI thread,
                                // waits the second.
                                sleep(1000);

                                // runOnUiThread posts the clearing back to the UI thread, where
                                // views may be changed. Each tap starts its own thread: taps at 0
                                // s and 0.5 s make the first thread clear all hints at about 1 s,
                                // so the second tap's hints show for only about half a second
                                // before the second thread clears them again at about 1.5 s.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        edt_feed.setHint("");
                                        edt_engorgement.setHint("");
                                        edt_same.setHint("");
                                        edt_birth.setHint("");
                                        edt_days.setHint("");
                                        edt_hands.setHint("");
                                        edt_water.setHint("");
                                        edt_sunlight.setHint("");
                                        edt_soap.setHint("");
                                        edt_lid.setHint("");
                                        edt_24.setHint("");
                                    }
                                });
                                    }
                                }

                                catch(Exception e1) {

                                    // An exception from the sleep or from posting ends the thread
                                    // here, and the hints are then left as they were.
                                    ;
                                }
                            }
                        };



                        // start, not run, so the wait happens on the new thread and onClick
                        // returns at once.
                        thread.start();
                    break;

                default:
                    break;
            }
        }

        /**
         * Each id must exist in fragment_reviews_breast_milk with a view of the cast type; an id
         * that is not found leaves its field null.
         */
        private void initializeviews(View rootview) {
            edt_feed = (EditText) rootview.findViewById(R.id.edt_feed);
            edt_engorgement = (EditText) rootview.findViewById(R.id.edt_engorgement);
            edt_same = (EditText) rootview.findViewById(R.id.edt_same);
            edt_birth = (EditText) rootview.findViewById(R.id.edt_birth);
            edt_days = (EditText) rootview.findViewById(R.id.edt_days);
            edt_hands = (EditText) rootview.findViewById(R.id.edt_hands);
            edt_water = (EditText) rootview.findViewById(R.id.edt_water);
            edt_sunlight = (EditText) rootview.findViewById(R.id.edt_sunlight);
            edt_soap = (EditText) rootview.findViewById(R.id.edt_soap);
            edt_lid = (EditText) rootview.findViewById(R.id.edt_lid);
            edt_24 = (EditText) rootview.findViewById(R.id.edt_24);
            btn_hint = (TextView) rootview.findViewById(R.id.btn_hint);
        }

        /**
         * Colouring rules: red when the text is longer than the field's answer, blue with a sound
         * when it is the field's own answer, and black otherwise.
         */
        public void mTextwatcher(EditText editText, String answer) {
            // Adds a listener rather than replacing one, so calling this twice on the same field
            // would run both checks on every change.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // s is the field's whole text, so an answer typed key by key is checked as
                    // well as a pasted one.
                    if (s.length() > answer.length()) {
                        // Example: in the lid field, whose answer has 3 characters, "lids" has 4
                        // and turns red; deleting the "s" leaves "lid", which matches, turns blue
                        // and plays the sound again. An empty field has length 0, matches no
                        // answer and turns black.
                        editText.setTextColor(getResources().getColor(R.color.red));
                    } else if (String.valueOf(s).equalsIgnoreCase(answer)) {


                        // The match is case-insensitive and limited to this field's answer.
                        // "Soap" typed into the lid field stays black.
                        if (String.valueOf(s).equalsIgnoreCase(FEED)) {
                            // The colour and sound repeat on every change that still leaves a
                            // match, so changing "lid" to "LID" plays the sound again.
                            editText.setTextColor(getResources().getColor(R.color.blue));
                            // Each match creates and starts a new MediaPlayer, released when it
                            // has played.
                            MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                            mp.start();
                            mp.setOnCompletionListener(MediaPlayer::release);
                        }
                        else if (String.valueOf(s).equalsIgnoreCase(BIRTH)) {
                            editText.setTextColor(getResources().getColor(R.color.blue));
                            MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                            mp.start();
                            mp.setOnCompletionListener(MediaPlayer::release);
                        } else if (String.valueOf(s).equalsIgnoreCase(SAME)) {
                            editText.setTextColor(getResources().getColor(R.color.blue));
                            MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                            mp.start();
                            mp.setOnCompletionListener(MediaPlayer::release);
                        }
                        else if (String.valueOf(s).equalsIgnoreCase(HANDS)) {
                            editText.setTextColor(getResources().getColor(R.color.blue));
                            MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                            mp.start();
                            mp.setOnCompletionListener(MediaPlayer::release);
                        }
                        else if (String.valueOf(s).equalsIgnoreCase(WATER)) {
                            editText.setTextColor(getResources().getColor(R.color.blue));
                            MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                            mp.start();
                            mp.setOnCompletionListener(MediaPlayer::release);
                        }
                        else if (String.valueOf(s).equalsIgnoreCase(SUNLIGHT)) {
                            editText.setTextColor(getResources().getColor(R.color.blue));
                            MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                            mp.start();
                            mp.setOnCompletionListener(MediaPlayer::release);
                        }
                        else if (String.valueOf(s).equalsIgnoreCase(SOAP)) {
                            editText.setTextColor(getResources().getColor(R.color.blue));
                            MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                            mp.start();
                            mp.setOnCompletionListener(MediaPlayer::release);
                        }
                        else if (String.valueOf(s).equalsIgnoreCase(LID)) {
                            editText.setTextColor(getResources().getColor(R.color.blue));
                            MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                            mp.start();
                            mp.setOnCompletionListener(MediaPlayer::release);
                        }
                        else if (String.valueOf(s).equalsIgnoreCase(TWENTY_FOUR)) {
                            // Case folding has no effect on digits, so only the exact text "24"
                            // matches here.
                            editText.setTextColor(getResources().getColor(R.color.blue));
                            MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                            mp.start();
                            mp.setOnCompletionListener(MediaPlayer::release);
                        }
                        else if (String.valueOf(s).equalsIgnoreCase(DAYS)) {
                            // The hyphen and single space are required: "2 - 3 days" has 10
                            // characters, more than the 8 of the answer, so it turns red instead.
                            editText.setTextColor(getResources().getColor(R.color.blue));
                            MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                            mp.start();
                            mp.setOnCompletionListener(MediaPlayer::release);
                        }
                    } else {
                        // Any text no longer than the answer that is not a full match, such as the
                        // prefix "soa" in the soap field, is black.
                        editText.setTextColor(getResources().getColor(R.color.black));
                    }
                    // "engorgement" is not in the list above, so it is checked here, in its own
                    // field only.
                    if (answer.equals(ENGORGEMENT) && String.valueOf(s).equalsIgnoreCase(ENGORGEMENT)) {
                        // In the engorgement field a match enters the branch above but none of its
                        // inner cases, so the colour from the previous change, black after
                        // "engorgemen", stays until this line turns it blue.
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                }

                // Nothing happens before or after a change; every check runs in onTextChanged.
                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
}
