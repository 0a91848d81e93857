/*
 * Shows a fill-in review screen of eleven fields, each checked against its own expected answer
 * while the user types. onCreateView inflates the layout and calls initializeviews to look up the
 * fields and the hint control. It then calls mTextwatcher once per field, and that listener
 * colours the text red, blue or black and plays the R.raw.right sound on a match. A click on the
 * hint control puts every answer into its field's hint, and a background thread clears those hints
 * on the UI thread about a second later. initializeviews must run before mTextwatcher and onClick,
 * since both use the fields it fills.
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
 * Fill-in review screen for key danger signs. Each field turns blue and plays a sound when it
 * holds its expected word, and a hint button shows all the answers for about a second.
 */
public class ReviewKeyDangerSign extends Fragment implements View.OnClickListener{

    /**
     * The expected answers. Each one is a field's hint and the answer its mTextwatcher accepts.
     * onTextChanged compares case-insensitively, so a field accepts only its own answer.
     */
    private String INFECTIONS = "infections";
    private String DEATH = "death";
    private String NIENTY = "90";
    private String ANIBOTIC = "antibiotic";
    private String ADVANCE = "advance";

    /**
     * The numeric answers are compared as plain text. In edt_60, "60" turns blue, "060" is three
     * characters and turns red, and "6" stays black.
     */
    private String SIXTY = "60";
    private String THIRTY_FIFE = "35";
    private String THIRTY_SEVEN = "37";
    private String WELL = "well";
    private String STIMULATED = "stimulated";
    private String CONVULSIONS = "convulsions";


    /**
     * A TextView that acts as the hint button. onClick tells it apart from other views by its
     * R.id.btn_hint id.
     */
    private TextView btn_hint;

    /**
     * Each field is null until initializeviews has run inside onCreateView.
     */
    private EditText edt_infections;
    private EditText edt_death;
    private EditText edt_90;
    private EditText edt_anibotic;
    private EditText edt_advance;
    private EditText edt_60;
    private EditText edt_35;
    private EditText edt_37;
    private EditText edt_well;
    private EditText edt_stimulated;
    private EditText edt_convulsions;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // container itself.
        View rootview = inflater.inflate(R.layout.fragment_reviews_danger_sign , container , false);

        // Must come before the mTextwatcher calls below, because they call addTextChangedListener
        // on the fields this fills.
        initializeviews(rootview);
        // Each field gets its own listener bound to one answer. Adding a field needs a line here,
        // in initializeviews, and in both of onClick's hint lists.
        mTextwatcher(edt_infections , INFECTIONS);
        mTextwatcher(edt_death , DEATH);
        mTextwatcher(edt_90 , NIENTY);
        mTextwatcher(edt_anibotic , ANIBOTIC);
        mTextwatcher(edt_advance , ADVANCE);
        mTextwatcher(edt_60 , SIXTY);
        mTextwatcher(edt_35 , THIRTY_FIFE);
        mTextwatcher(edt_37 , THIRTY_SEVEN);
        mTextwatcher(edt_well , WELL);
        mTextwatcher(edt_stimulated , STIMULATED);
        mTextwatcher(edt_convulsions , CONVULSIONS);

        // Calls setSlidingEnabled(false) on the drawer that Eceb returns for its stored activity.
        // This happens each time the view is created.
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

                  // A hint shows only while its field is empty, so answers appear only in fields
                  // the user has not typed in yet.
                  edt_infections.setHint(INFECTIONS);
                  edt_death.setHint(DEATH);
                  edt_90.setHint(NIENTY);
                  edt_anibotic.setHint(ANIBOTIC);
                  edt_advance.setHint(ADVANCE);
                  edt_60.setHint(SIXTY);
                  edt_35.setHint(THIRTY_FIFE);
                  edt_37.setHint(THIRTY_SEVEN);
                  edt_well.setHint(WELL);
                  edt_stimulated.setHint(STIMULATED);
                  edt_convulsions.setHint(CONVULSIONS);

                  // The hint colour is set to R.color.background_color on every click, and it
                  // stays set after the hints are cleared.
                  edt_infections.setHintTextColor(getResources().getColor(R.color.background_color));
                  edt_death.setHintTextColor(getResources().getColor(R.color.background_color));
                  edt_90.setHintTextColor(getResources().getColor(R.color.background_color));
                  edt_anibotic.setHintTextColor(getResources().getColor(R.color.background_color));
                  edt_advance.setHintTextColor(getResources().getColor(R.color.background_color));
                  edt_60.setHintTextColor(getResources().getColor(R.color.background_color));
                  edt_35.setHintTextColor(getResources().getColor(R.color.background_color));
                  edt_37.setHintTextColor(getResources().getColor(R.color.background_color));
                  edt_well.setHintTextColor(getResources().getColor(R.color.background_color));
                  edt_stimulated.setHintTextColor(getResources().getColor(R.color.background_color));
                  edt_convulsions.setHintTextColor(getResources().getColor(R.color.background_color));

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
                                  // The answers stay shown while this thread, not the UI
                                  // thread, waits the second.
                                  Thread.sleep(1000);
                                  // getActivity() is read only after the second has passed. Any
                                  // exception from the sleep or from this call is caught below and
                                  // dropped, and the hints then stay shown.
                                  ReviewKeyDangerSign.this.getActivity().runOnUiThread(new Runnable() {
                                      @Override
                                      public void run() {
                                          // An empty hint removes the shown answer. If the user
                                          // clicks twice within a second, each click's thread
                                          // clears all eleven hints when its own second ends.
                                          edt_infections.setHint("");
                                          edt_death.setHint("");
                                          edt_90.setHint("");
                                          edt_anibotic.setHint("");
                                          edt_advance.setHint("");
                                          edt_60.setHint("");
                                          edt_35.setHint("");
                                          edt_37.setHint("");
                                          edt_well.setHint("");
                                          edt_stimulated.setHint("");
                                          edt_convulsions.setHint("");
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

        edt_infections = (EditText)rootview.findViewById(R.id.edt_infections);
        edt_death = (EditText)rootview.findViewById(R.id.edt_death);
        edt_90 = (EditText)rootview.findViewById(R.id.edt_90);
        edt_anibotic = (EditText)rootview.findViewById(R.id.edt_anibotic);
        edt_advance = (EditText)rootview.findViewById(R.id.edt_advance);
        edt_60 = (EditText)rootview.findViewById(R.id.edt_60);
        edt_35 = (EditText)rootview.findViewById(R.id.edt_35);
        edt_37 = (EditText)rootview.findViewById(R.id.edt_37);
        edt_well = (EditText)rootview.findViewById(R.id.edt_well);
        edt_stimulated = (EditText)rootview.findViewById(R.id.edt_stimulated);
        edt_convulsions = (EditText)rootview.findViewById(R.id.edt_convulsions);



        btn_hint = (TextView)rootview.findViewById(R.id.btn_hint);


    }

    /**
     * Colours editText as the user changes it. `answer` is the field's expected answer, for
     * example "death". In onTextChanged, `s` is the whole text, so a word typed one key at a time
     * is checked as well as a pasted one.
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

                // Text longer than the answer turns red.
                if(s.length() > answer.length()){

                    // For example, in edt_death with answer "death", "deaths" is 6 characters
                    // against 5, so it ends here in red and no sound plays.
                    editText.setTextColor(getResources().getColor(R.color.red));

                }else if (String.valueOf(s).equalsIgnoreCase(answer)){

                    // Only the field's own answer gets here; DEATH is checked below. "infections"
                    // passes in edt_infections only.
                    if( String.valueOf(s).equalsIgnoreCase(INFECTIONS)){
                        // In edt_infections, "Infections" reaches this line because case is
                        // ignored, and the text turns blue.
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }

                    else if(String.valueOf(s).equalsIgnoreCase(ANIBOTIC)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }

                    else if (String.valueOf(s).equalsIgnoreCase(NIENTY)){
                        // The numeric answers take the same path. In edt_90, "90" turns blue and
                        // plays the sound, while the "9" typed on the way fails the compare above
                        // and stays black.
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if (String.valueOf(s).equalsIgnoreCase(SIXTY)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if (String.valueOf(s).equalsIgnoreCase(THIRTY_FIFE)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if (String.valueOf(s).equalsIgnoreCase(THIRTY_SEVEN)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if (String.valueOf(s).equalsIgnoreCase(WELL)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if (String.valueOf(s).equalsIgnoreCase(STIMULATED)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if (String.valueOf(s).equalsIgnoreCase(CONVULSIONS)){
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }
                    else if (String.valueOf(s).equalsIgnoreCase(ADVANCE)){
                        // The order of this chain does not change the result, because only the
                        // field's own answer gets into it.
                        editText.setTextColor(getResources().getColor(R.color.blue));
                        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.right);
                        mp.start();
                        mp.setOnCompletionListener(MediaPlayer::release);
                    }

                }else {

                    // Any other text, shorter or of the answer's length, is black.
                    editText.setTextColor(getResources().getColor(R.color.black));
                }

                // DEATH is not in the list above, so it is checked here, in edt_death only. A new
                // MediaPlayer is created each time a match occurs, and released when it has
                // played.
                if(answer.equals(DEATH) && String.valueOf(s).equalsIgnoreCase(DEATH)){
                    // In edt_death, "Death" passes the equalsIgnoreCase check above but matches
                    // none of the inner checks, so no colour is set there. This block alone turns
                    // it blue and plays the sound.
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
