/*
 * Shows a fill-in review screen of ten fields, each checked against its own expected answer while
 * the user types. onCreateView inflates the layout and calls initializeviews to look up the fields
 * and the hint control. It then calls mTextwatcher for each field, and that listener colours the
 * text and plays R.raw.right when it matches. A click on the hint control writes every answer into
 * its field's hint, and a background thread clears them on the UI thread about a second later.
 * initializeviews must run before mTextwatcher and onClick, since both use the fields it fills.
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

public class ReviewKeyKnowledgeBabyForDischarge extends Fragment implements View.OnClickListener{

    /**
     * Expected answers, used as hints and as each field's answer. "birth weight" and "breast
     * feeding" include a space, so their lengths are 12 and 14.
     */
    private String ANTIBODIES = "24";
    private String SIXS = "birth weight";
    private String DIARRHEA  = "temperature";
    private String CONTRACT = "breathing";
    private String BLEEDING = "bleeding";
    /**
     * Spaces count in the compare. In edt_breastfeeding, "breastfeeding" (13 characters) is not
     * equal and stays black, and "breast  feeding" (15) is too long and turns red.
     */
    private String HEAD = "breast feeding";
    private String TONGUE = "examination";
    private String LICKING = "redness";


    /**
     * A TextView that acts as the hint button. onClick matches it by its R.id.btn_hint id.
     */
    private TextView btn_hint;

    /**
     * Each field is null until initializeviews has run inside onCreateView.
     */
    private EditText edt_24;
    private EditText edt_birth;
    private EditText edt_tempuratue;
    private EditText edt_breathing;
    private EditText edt_bleeding;
    private EditText edt_breastfeeding;
    private EditText edt_examtions;
    private EditText edt_redness;
    private EditText edt_pus;
    private EditText edt_umbilus;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // container itself.
        View rootview = inflater.inflate(R.layout.fragment_reviews_baby_dischrage , container , false);

        initializeviews(rootview);
        // The watchers are set up once, after initializeviews has filled the fields. Ten fields
        // get watchers but only eight answer constants exist. edt_pus and edt_umbilus get the
        // literal answers "pus" and "umbilicus" instead.
        mTextwatcher(edt_24 , ANTIBODIES);
        mTextwatcher(edt_birth , SIXS);
        mTextwatcher(edt_tempuratue , DIARRHEA);
        mTextwatcher(edt_breathing , CONTRACT);
        mTextwatcher(edt_bleeding , BLEEDING);
        mTextwatcher(edt_breastfeeding , HEAD);
        mTextwatcher(edt_examtions , TONGUE);
        mTextwatcher(edt_redness , LICKING);
        mTextwatcher(edt_pus , "pus");
        mTextwatcher(edt_umbilus , "umbilicus");
        // Calls setSlidingEnabled(false) on the drawer that Eceb returns for its stored activity,
        // each time the view is created.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse())
                .setSlidingEnabled(false);
        // The fragment itself is the click listener, and onClick routes clicks by view id.
        btn_hint.setOnClickListener(this);

        return rootview;
    }

    @Override
    public void onClick(View v) {

        // Only R.id.btn_hint is handled. A click from any other view matches no case and does
        // nothing.
        switch (v.getId()){

            case R.id.btn_hint:

                // A hint shows only while its field is empty, so answers appear only in fields the
                // user has not typed in yet.
                edt_24.setHint(ANTIBODIES);
                edt_birth.setHint(SIXS);
                edt_tempuratue.setHint(DIARRHEA);
                edt_breathing.setHint(CONTRACT);
                edt_bleeding.setHint(BLEEDING);
                edt_breastfeeding.setHint(HEAD);
                edt_examtions.setHint(TONGUE);
                edt_redness.setHint(LICKING);
                // The last two answers are literals here, in onCreateView and in onTextChanged, so
                // all three places must be changed together.
                edt_pus.setHint("pus");
                edt_umbilus.setHint("umbilicus");

                // The hint colour is set to R.color.background_color on every click, and it stays
                // set after the hints are cleared.
                edt_24.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_birth.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_tempuratue.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_breathing.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_bleeding.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_breastfeeding.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_examtions.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_redness.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_pus.setHintTextColor(getResources().getColor(R.color.background_color));
                edt_umbilus.setHintTextColor(getResources().getColor(R.color.background_color));

                // clear the hints again after about a second
                Thread t = new Thread()
                {

                    // Runs off the UI thread, so the waiting in here does not freeze the screen.
                    public void run()
                    {
                        try
                        {
                            synchronized (this)
                            {
                                // The answers stay shown while this thread, not the UI thread,
                                // waits the second.
                                Thread.sleep(1000);
                                // getActivity() is read only after the second has passed. Any
                                // exception from the sleep or from this call is caught below and
                                // dropped, and the hints then stay shown.
                                ReviewKeyKnowledgeBabyForDischarge.this.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // An empty hint removes the shown answer. Two clicks
                                        // within a second start two threads, and each clears all
                                        // ten hints when its own second ends.
                                        edt_24.setHint("");
                                        edt_birth.setHint("");
                                        edt_tempuratue.setHint("");
                                        edt_breathing.setHint("");
                                        edt_bleeding.setHint("");
                                        edt_breastfeeding.setHint("");
                                        edt_examtions.setHint("");
                                        edt_redness.setHint("");
                                        edt_pus.setHint("");
                                        edt_umbilus.setHint("");
                                    }
                                });
                            }
                        } catch (Exception e)
                        {
                        }
                    }
                };

                // start returns at once, so onClick finishes while the answers are still shown.
                t.start();

                break;
        }
    }

    /**
     * Looks up each field and the hint control by id in rootview. The casts require the layout to
     * declare those views as EditText and TextView.
     */
    private void initializeviews(View rootview) {

        edt_24 = (EditText)rootview.findViewById(R.id.edt_24);
        edt_birth = (EditText)rootview.findViewById(R.id.edt_birth);
        edt_tempuratue = (EditText)rootview.findViewById(R.id.edt_tempuratue);
        edt_breathing = (EditText)rootview.findViewById(R.id.edt_breathing);
        edt_bleeding = (EditText)rootview.findViewById(R.id.edt_bleeding);
        edt_breastfeeding = (EditText)rootview.findViewById(R.id.edt_breastfeeding);
        edt_examtions = (EditText)rootview.findViewById(R.id.edt_examtions);
        edt_redness = (EditText)rootview.findViewById(R.id.edt_redness);
        edt_pus= (EditText)rootview.findViewById(R.id.edt_pus);
        edt_umbilus = (EditText)rootview.findViewById(R.id.edt_umbilus);

        btn_hint = (TextView)rootview.findViewById(R.id.btn_hint);

    }

    /**
     * In onTextChanged, `s` is the whole text, so a word typed key by key is checked as well as a
     * pasted one, and only against the field's own `answer`.
     */
    public void mTextwatcher(final EditText editText , final String answer){

        // Every call adds one more listener. Calling this twice for the same field would run both
        // checks on each change.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs after every change with the whole new text in s. The colour that shows is the
            // last one set during this call.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Text longer than the answer turns red. With the answer "pus" on edt_pus,
                // "pus!" (4 characters) turns it red.
                if(s.length() > answer.length()){

                    editText.setTextColor(getResources().getColor(R.color.red));

                }else if (String.valueOf(s).equalsIgnoreCase(answer)){

                    // Only the field's own answer gets here, so each of these eight answers is
                    // accepted in its own field only.
                    if( String.valueOf(s).equalsIgnoreCase(ANTIBODIES)){
                        // In edt_24, "24" reaches this line and turns blue, while "2" fails the
                        // compare above and stays black.
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }

                    else if(String.valueOf(s).equalsIgnoreCase(SIXS)){
                        // In edt_birth, "Birth Weight" also matches because case is ignored.
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }

                    else if (String.valueOf(s).equalsIgnoreCase(DIARRHEA)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if (String.valueOf(s).equalsIgnoreCase(CONTRACT)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if (String.valueOf(s).equalsIgnoreCase(BLEEDING)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if (String.valueOf(s).equalsIgnoreCase(HEAD)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if (String.valueOf(s).equalsIgnoreCase(TONGUE)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if (String.valueOf(s).equalsIgnoreCase(LICKING)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }


                }else {

                    // Any other text, shorter or of the answer's length, is black.
                    editText.setTextColor(getResources().getColor(R.color.black));
                }

                // "pus" and "umbilicus" are not in the list above, so they are checked here, each
                // in its own field only. Each match creates and starts a new MediaPlayer,
                // released when it has played.
                if(answer.equals("pus") && String.valueOf(s).equalsIgnoreCase("pus")){
                    // In edt_pus, "PUS" passes the equalsIgnoreCase check above but matches none
                    // of the eight inner checks, so no colour is set there. This block alone turns
                    // it blue and plays the sound.
                    editText.setTextColor(getResources().getColor(R.color.blue));
                    MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                    mp.start();
                    mp.setOnCompletionListener(MediaPlayer::release);
                }

                // answer.equals is case-sensitive, so this block runs only for the field
                // registered with exactly "umbilicus" in onCreateView. Typing "Umbilicus" there
                // still matches, because the text compare ignores case.
                if(answer.equals("umbilicus") && String.valueOf(s).equalsIgnoreCase("umbilicus")){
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
