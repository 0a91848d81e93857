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
 * Fill-in-the-blank review screen with five answer fields. Each field turns blue and plays a sound
 * when its text matches its answer, and the hint button shows the answers for about a second.
 */
public class ReviewKeyAdvanceCare extends Fragment implements View.OnClickListener {

    private TextView btn_hint;
    private EditText edt_dangersigns, edt_monitoring, edt_life, edt_fluids, edt_oxygen;
    /**
     * The answers serve as field hints and as match targets, and their lengths feed the watchers.
     * For example, "danger sign" gives 11 and "oxygen" gives 6. Changing a word changes all three
     * uses.
     */
    private String DANGERSIGN = "danger sign", MONITORING = "monitoring", LIFE = "life",
            FLUIDS = "fluids", OXYGEN = "oxygen";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_reviews_advnced_care, container, false);
        initializeviews(rootview);
        // Each watcher gets its own answer, and only that answer turns its field blue.
        mTextwatcher(edt_dangersigns, DANGERSIGN);
        mTextwatcher(edt_monitoring, MONITORING);
        mTextwatcher(edt_life, LIFE);
        mTextwatcher(edt_fluids, FLUIDS);
        mTextwatcher(edt_oxygen, OXYGEN);
        // Turns off drawer swiping while this screen is shown. Nothing in this class turns it back
        // on.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false);
        btn_hint.setOnClickListener(this);
        return rootview;
    }

    @Override
    public void onClick(View v) {
        // Only the hint button is registered with this listener, so the default branch does
        // nothing.
        switch (v.getId()) {
            case R.id.btn_hint:

                edt_dangersigns.setHint(DANGERSIGN);
                edt_monitoring.setHint(MONITORING);
                edt_life.setHint(LIFE);
                edt_fluids.setHint(FLUIDS);
                edt_oxygen.setHint(OXYGEN);
                // The answers are drawn in the hint colour, so they show only while a field is
                // empty.
                edt_dangersigns.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_monitoring.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_life.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_fluids.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_oxygen.setHintTextColor(getResources().getColor(R.color.background_color));


                // Clears the shown hints again after a second
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            synchronized (this) {
                                // The answers stay shown while this thread, not the UI thread,
                                // waits the second.
                                sleep(1000);

                                // getActivity() is null once the fragment is detached. The
                                // resulting exception is caught by the outer catch, and the hints
                                // then stay shown.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // An empty hint hides the answers again. Text the user
                                        // has typed is not touched.
                                        edt_dangersigns.setHint("");
                                        edt_monitoring.setHint("");
                                        edt_life.setHint("");
                                        edt_fluids.setHint("");
                                        edt_oxygen.setHint("");
                                    }
                                });
                            }
                        }

                        catch (Exception e1) {

                            ;
                        }
                    }
                };



                thread.start();

                break;

            default:
                break;
        }
    }

    private void initializeviews(View rootview) {
        edt_dangersigns = (EditText) rootview.findViewById(R.id.edt_dangersigns);
        edt_monitoring = (EditText) rootview.findViewById(R.id.edt_monitoring);
        edt_life = (EditText) rootview.findViewById(R.id.edt_life);
        edt_fluids = (EditText) rootview.findViewById(R.id.edt_fluids);
        edt_oxygen = (EditText) rootview.findViewById(R.id.edt_oxygen);
        btn_hint = (TextView) rootview.findViewById(R.id.btn_hint);
    }

    /**
     * Colours a field as the user types. Red means the text is longer than the field's answer.
     * Blue plus a sound means the text equals the field's own answer. Black covers everything
     * else.
     */
    public void mTextwatcher(EditText editText, String answer) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the field's whole text, so an answer typed one letter at a time is
                // checked as well as a pasted one.
                if (s.length() > answer.length()) {
                    editText.setTextColor(getResources().getColor(R.color.red));
                } else if (String.valueOf(s).equalsIgnoreCase(answer)) {


                    // The comparison ignores case. Only the field's own answer gets here, so
                    // "life" typed into the oxygen field stays black.
                    if (String.valueOf(s).equalsIgnoreCase(DANGERSIGN)) {
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        // A new MediaPlayer is created on every match and released when it
                        // has played.
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    } else if (String.valueOf(s).equalsIgnoreCase(FLUIDS)) {
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    } else if (String.valueOf(s).equalsIgnoreCase(LIFE)) {
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    } else if (String.valueOf(s).equalsIgnoreCase(OXYGEN)) {
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                } else {
                    editText.setTextColor(getResources().getColor(R.color.black));
                }
                // "monitoring" is not in the list above, so it is checked here, in its own field
                // only.
                if (answer.equals(MONITORING) && String.valueOf(s).equalsIgnoreCase(MONITORING)) {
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
