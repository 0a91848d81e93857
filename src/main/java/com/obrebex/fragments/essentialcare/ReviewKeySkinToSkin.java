/*
 * Runs a fill-in-the-blank review in which seven text fields are each checked against one fixed
 * answer as the user types. onCreateView inflates the layout, binds the views through
 * initializeviews, attaches a watcher from mTextwatcher to every field and locks the app drawer.
 * Each watcher colours its field red once the text is longer than the answer. It turns the field
 * blue and plays a sound when the text equals the answer ignoring case, and black otherwise. The
 * hint button puts every answer into its field's hint, and a background thread clears the hints
 * one second later on the main thread.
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

public class ReviewKeySkinToSkin extends Fragment implements View.OnClickListener {
    /**
     * Bound once in initializeviews; mTextwatcher and onClick both use them, so they must be set
     * before either runs.
     */
    private EditText edt_night, edt_feeding, edt_mother, edt_baby, edt_hours, edt_tempurature, edt_family;
    private TextView btn_hint;
    /**
     * Answer strings. Each is its field's only accepted answer in mTextwatcher, and its length
     * sets when the field turns red, e.g. NIGHT is 5 and FEEDING is 14.
     */
    private String NIGHT = "night";
    private String FEEDING = "breast feeding";
    private String MOTHER = "the mother";
    private String BABY = "baby";
    private String HOUR = "hour";
    private String TEMPURATURE = "temperature";
    private String FAMILY = "family";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host attaches the returned view, not this
        // inflate call.
        View rootview = inflater.inflate(R.layout.fragment_reviews_skin_to_skin, container, false);
        // Must come before the mTextwatcher calls, which dereference the fields this sets.
        initializeviews(rootview);
        // Each field gets its own answer, and the equality tests in mTextwatcher accept only that
        // one.
        mTextwatcher(edt_night, NIGHT);
        mTextwatcher(edt_feeding, FEEDING);
        mTextwatcher(edt_mother, MOTHER);
        mTextwatcher(edt_baby, BABY);
        mTextwatcher(edt_hours, HOUR);
        mTextwatcher(edt_tempurature, TEMPURATURE);
        mTextwatcher(edt_family, FAMILY);
        // Turns off drawer swiping through the Eceb singleton while this screen is built; nothing
        // in this class turns it back on.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false);
        btn_hint.setOnClickListener(this);
        return rootview;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_hint:
                // Each field's hint colour is set to the background_color resource before the
                // answers go in as hints.
                edt_feeding.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_mother.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_baby.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_hours.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_night.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_family.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_tempurature.setHintTextColor(getResources().getColor(R.color.background_color));
                // An empty field shows its answer as the hint; a field that already holds text
                // keeps showing that text instead.
                edt_night.setHint(NIGHT);
                edt_feeding.setHint(FEEDING);
                edt_mother.setHint(MOTHER);
                edt_baby.setHint(BABY);
                edt_hours.setHint(HOUR);
                edt_tempurature.setHint(TEMPURATURE);
                edt_family.setHint(FAMILY);
                // The background thread waits the second, so the answers show meanwhile, and then
                // posts the clearing of the hints to the main thread.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            synchronized (this) {
                                Thread.sleep(1000);
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        edt_night.setHint("");
                                        edt_feeding.setHint("");
                                        edt_mother.setHint("");
                                        edt_baby.setHint("");
                                        edt_hours.setHint("");
                                        edt_tempurature.setHint("");
                                        edt_family.setHint("");
                                    }
                                });
                            }
                        } catch (Exception ex) {
                        }
                    }
                };

                // Each tap starts its own thread, so two taps half a second apart clear the hints
                // twice, the first time half a second after the second tap.
                thread.start();

                break;
        }
    }

    /**
     * Looks up each view by id in the inflated layout; the casts assume the layout declares
     * EditTexts and a TextView under those ids.
     */
    private void initializeviews(View rootview) {
        edt_night = (EditText) rootview.findViewById(R.id.edt_night);
        edt_feeding = (EditText) rootview.findViewById(R.id.edt_feeding);
        edt_mother = (EditText) rootview.findViewById(R.id.edt_mother);
        edt_baby = (EditText) rootview.findViewById(R.id.edt_baby);
        edt_hours = (EditText) rootview.findViewById(R.id.edt_hours);
        edt_tempurature = (EditText) rootview.findViewById(R.id.edt_tempurature);
        edt_family = (EditText) rootview.findViewById(R.id.edt_family);
        btn_hint = (TextView) rootview.findViewById(R.id.btn_hint);
    }

    /**
     * Adds a listener without removing any earlier one, so calling this twice on one field stacks
     * two watchers that both recolour it and play the sound. answer sets the red length limit and
     * is the only text counted as correct.
     */
    public void mTextwatcher(final EditText editText, final String answer) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the field's whole text, so "night" typed one key at a time matches NIGHT
                // in its field as a pasted one does.
                if (s.length() > answer.length()) {
                    // Example: typing "nights" into the night field gives length 6 > 5, so it
                    // turns red even though it starts with the answer.
                    editText.setTextColor(getResources().getColor(R.color.red));

                } else if (String.valueOf(s).equalsIgnoreCase(answer)) {
                    // This chain only confirms that the matched text is one of six answers, and
                    // every branch does the same thing. Example: "Baby" in the baby field has
                    // length 4, not above 4, equals BABY ignoring case, and turns blue with the
                    // sound.
                    if (String.valueOf(s).equalsIgnoreCase(NIGHT)) {
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        // A new player is created on each matching change, so deleting and
                        // retyping the last letter plays the sound again; each player is released
                        // when its sound finishes.
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    } else if (String.valueOf(s).equalsIgnoreCase(BABY)) {
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    } else if (String.valueOf(s).equalsIgnoreCase(MOTHER)) {
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    } else if (String.valueOf(s).equalsIgnoreCase(TEMPURATURE)) {
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    } else if (String.valueOf(s).equalsIgnoreCase(FAMILY)) {
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    } else if (String.valueOf(s).equalsIgnoreCase(HOUR)) {
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                } else {
                    // Any other text, shorter or of the answer's length, is black.
                    editText.setTextColor(getResources().getColor(R.color.black));
                }

                // FEEDING is not in the list above, so it is checked here, in its own field only.
                if (answer.equals(FEEDING) && String.valueOf(s).equalsIgnoreCase(FEEDING)) {
                    // For "Breast Feeding" in the feeding field, the first block matches but no
                    // inner branch does, so this is the only place that field turns blue.
                    editText.setTextColor(getResources().getColor(R.color.blue));
                    MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                    mp.start();
                    mp.setOnCompletionListener(MediaPlayer::release);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
