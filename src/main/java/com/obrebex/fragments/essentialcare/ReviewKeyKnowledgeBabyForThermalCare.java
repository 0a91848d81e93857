/*
 * Runs a fill-in-the-blank review on ten text fields, each bound to one expected word.
 * onCreateView looks up the views, gives each field a TextWatcher from mTextwatcher that recolors
 * it on every edit and plays a sound on a match, and routes the hint button to onClick. A tap on
 * the hint button shows every expected word as its field's hint, then a background thread clears
 * all hints about a second later through the activity's UI thread. The watchers and onClick both
 * read the view fields, so initializeviews has to run before either is attached.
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
 * Fill-in-the-blank review screen: each field turns red when its text is longer than its expected
 * word, blue with a sound when the text is that word, and black otherwise.
 */
public class ReviewKeyKnowledgeBabyForThermalCare extends Fragment implements View.OnClickListener {

    /**
     * The ten answer fields and the hint button are set only by initializeviews, which
     * onCreateView calls before anything reads them; the button is only ever used for its click.
     */
    private EditText edt_ac;
    private EditText edt_dry;
    private EditText edt_covered;
    private EditText edt_hat;
    private EditText edt_hour;
    private EditText edt_dangersign;
    private EditText edt_clothes;
    private EditText edt_sunlight;
    private EditText edt_fire;
    private EditText edt_heater;
    private TextView btn_hint;

    /**
     * Each string is both the answer its field accepts and the hint shown for it. Fire and heater
     * have no field here: their words are written out in onCreateView, onClick and the watcher, so
     * a change to either word has to be made in all three places.
     */
    private String hintAc = "AC";
    private String hintDry = "dry";
    private String hintCovered = "covered";
    private String hintHat = "hat";
    private String hintHour = "Hour";
    private String hintDangerSign = "danger sign";
    private String hintClothes = "clothes";
    private String hintSunlight = "sunlight";


    /**
     * Inflates with attachToRoot false, so inflate returns the layout root unattached and the
     * fragment manager adds it to the container.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_reviews_thermal_care, container, false);

        // Has to come before the watcher calls below, which call addTextChangedListener on these
        // fields and would fail on null.
        initializeviews(rootview);

        // Each field gets its own answer word, so changing a hint string also changes what that
        // field accepts and when it turns red.
        mTextwatcher(edt_ac, hintAc);
        mTextwatcher(edt_dry, hintDry);
        mTextwatcher(edt_covered, hintCovered);
        mTextwatcher(edt_hat, hintHat);
        mTextwatcher(edt_hour, hintHour);
        mTextwatcher(edt_dangersign, hintDangerSign);
        mTextwatcher(edt_clothes, hintClothes);
        mTextwatcher(edt_sunlight, hintSunlight);
        mTextwatcher(edt_fire, "fire");
        mTextwatcher(edt_heater, "heater");

        // Turns off sliding on the drawer object that Eceb returns for its stored activity;
        // nothing in this class turns it back on.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false);

        // The fragment itself is the listener, and onClick tells the action apart by view id.
        btn_hint.setOnClickListener(this);

        return rootview;

    }

    /**
     * Only the hint button is registered with this listener, so R.id.btn_hint is the only case,
     * and any other id passes through with no effect.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_hint:

                // Every field gets its expected word, including fields already answered, and each
                // string is the same one that field's watcher accepts.
                edt_ac.setHint(hintAc);
                edt_dry.setHint(hintDry);
                edt_covered.setHint(hintCovered);
                edt_hat.setHint(hintHat);
                edt_hour.setHint(hintHour);
                edt_dangersign.setHint(hintDangerSign);
                edt_clothes.setHint(hintClothes);
                edt_sunlight.setHint(hintSunlight);
                edt_fire.setHint("fire");
                edt_heater.setHint("heater");

                // Hints are drawn in the background_color resource; a hint only shows while its
                // field is empty, so a field with typed text shows nothing on a tap.
                edt_ac.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_dry.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_covered.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_hat.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_hour.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_dangersign.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_clothes.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_sunlight.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_fire.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_heater.setHintTextColor(getResources().getColor(R.color.background_color));

                // The background thread waits the second and then posts the clearing work back to
                // the UI thread; any exception it throws, including a null activity after the
                // fragment is detached, is swallowed.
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
                                        edt_ac.setHint("");
                                        edt_dry.setHint("");
                                        edt_covered.setHint("");
                                        edt_hat.setHint("");
                                        edt_hour.setHint("");
                                        edt_dangersign.setHint("");
                                        edt_clothes.setHint("");
                                        edt_sunlight.setHint("");
                                        edt_fire.setHint("");
                                        edt_heater.setHint("");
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

    /**
     * A view id missing from fragment_reviews_thermal_care leaves its field null, and onCreateView
     * then throws the first time it uses that field.
     */
    private void initializeviews(View rootview) {

        edt_ac = (EditText) rootview.findViewById(R.id.edt_ac);
        edt_dry = (EditText) rootview.findViewById(R.id.edt_dry);
        edt_covered = (EditText) rootview.findViewById(R.id.edt_covered);
        edt_hat = (EditText) rootview.findViewById(R.id.edt_hat);
        edt_hour = (EditText) rootview.findViewById(R.id.edt_hour);
        edt_dangersign = (EditText) rootview.findViewById(R.id.edt_dangersign);
        edt_clothes = (EditText) rootview.findViewById(R.id.edt_clothes);
        edt_sunlight = (EditText) rootview.findViewById(R.id.edt_sunlight);
        edt_fire = (EditText) rootview.findViewById(R.id.edt_fire);
        edt_heater = (EditText) rootview.findViewById(R.id.edt_heater);

        btn_hint = (TextView) rootview.findViewById(R.id.btn_hint);
    }

    /**
     * Adds one new watcher per call, so calling it twice for the same field would check each edit
     * twice and could play the sound twice.
     */
    public void mTextwatcher(final EditText editText, final String answer) {

        editText.addTextChangedListener(new TextWatcher() {

            // With answer "hat" (3 characters): "h" and "ha" turn black, "hat" or "HAT" turns blue
            // with the sound, "hats" (4) turns red, and deleting back to "hat" turns it blue and
            // plays the sound again.
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // s is the whole text, so a word typed one letter at a time is checked as well as a
                // pasted one.
                if (s.length() > answer.length()) {   //greater in length - red color

                    editText.setTextColor(getResources().getColor(R.color.red));
                } else if (String.valueOf(s).equalsIgnoreCase(answer)) { //its own word

                    // A field accepts only its own word: "hat" typed into the dry field stays
                    // black. Matching ignores case, so "ac" matches "AC".
                    if (String.valueOf(s).equalsIgnoreCase(hintAc)) {

                        // Only a field whose own answer is one of the eight hint strings reaches
                        // this chain; the fire and heater fields match none of its tests.
                        editText.setTextColor(getResources().getColor(R.color.blue));

                        // A new MediaPlayer is created and started on every match and released
                        // when it has played.
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        // The player takes Eceb's stored activity as its context rather than this
                        // fragment's getActivity().
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    } else if (String.valueOf(s).equalsIgnoreCase(hintDry)) {
                        editText.setTextColor(getResources().getColor(R.color.blue));

                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    } else if (String.valueOf(s).equalsIgnoreCase(hintCovered)) {
                        editText.setTextColor(getResources().getColor(R.color.blue));

                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    } else if (String.valueOf(s).equalsIgnoreCase(hintHat)) {
                        editText.setTextColor(getResources().getColor(R.color.blue));

                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    } else if (String.valueOf(s).equalsIgnoreCase(hintHour)) {
                        editText.setTextColor(getResources().getColor(R.color.blue));

                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    } else if (String.valueOf(s).equalsIgnoreCase(hintDangerSign)) {
                        editText.setTextColor(getResources().getColor(R.color.blue));

                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    } else if (String.valueOf(s).equalsIgnoreCase(hintClothes)) {
                        editText.setTextColor(getResources().getColor(R.color.blue));

                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    } else if (String.valueOf(s).equalsIgnoreCase(hintSunlight)) {
                        editText.setTextColor(getResources().getColor(R.color.blue));

                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                } else {   //any other text
                    // Black covers wrong or partial text no longer than the answer, such as "fir"
                    // in the fire field, and resets a field that was red or blue before.
                    editText.setTextColor(getResources().getColor(R.color.black));
                }

                // for fire and heater, each in its own field only

                if (answer.equals("fire") && String.valueOf(s).equalsIgnoreCase("fire")) {
                    // In the fire field the branch above matched but none of its inner tests did,
                    // so the color was left as it was and turns blue only here, within the same
                    // call.
                    editText.setTextColor(getResources().getColor(R.color.blue));

                    MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                    mp.start();
                    mp.setOnCompletionListener(MediaPlayer::release);
                }
                // answer.equals is case-sensitive, but onCreateView passes the literal "heater",
                // so only the typed text's case is ignored.
                if (answer.equals("heater") && String.valueOf(s).equalsIgnoreCase("heater")) {
                    editText.setTextColor(getResources().getColor(R.color.blue));

                    MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                    mp.start();
                    mp.setOnCompletionListener(MediaPlayer::release);
                }

            }

            // Left empty: onTextChanged already receives the whole new text, so no step is needed
            // before or after it.
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }
}
