package com.obrebex.fragments.essentialcare;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obrebex.Eceb;
import com.obrebex.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * This class is used to show BGK means Background Knowledge
 *
 */
public class Background_Knowledge extends Fragment implements TextToSpeech.OnInitListener, View.OnClickListener{

    private TextView background_knowledge, main_background_knolwedge2;
    private EditText edt_txt;
    private ImageView text_to_speech;
    private String bgkDisplays;
    private SharedPreferences sharedPreferences;
    private TextToSpeech tts;
    private TextWatcher mTextEditorWatcher;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_background_knowledge, container, false);
        text_to_speech = (ImageView) rootview.findViewById(R.id.text_to_speech);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Eceb.getInstance().getActivityIsntanse());
        tts = new TextToSpeech(Eceb.getInstance().getActivityIsntanse(), this);  //initialize text to speech class

        background_knowledge = (TextView) rootview.findViewById(R.id.main_background_knolwedge);
        main_background_knolwedge2 = (TextView) rootview.findViewById(R.id.main_background_knolwedge2);

        edt_txt = (EditText) rootview.findViewById(R.id.edt_txt);

        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false); // Disabled side drawer from the fragment

        text_to_speech.setOnClickListener(this);
        Bundle value = getArguments();
        if (value != null) {
            bgkDisplays = value.getString("BGK");   //get file name from the previous fragment
        }

        // Only the eye care and cord care screens get the notes box and saved text; any other
        // asset name just shows its single HTML file. bgkDisplays must be set here, since an empty
        // or missing "BGK" argument throws on this call.
        if(bgkDisplays.equalsIgnoreCase("EyeCareBGK.html")){
            bgkDispaly(bgkDisplays); //method for set BGK data from the file to textView.
            bgkDispalySecond("EyeCareBGKSecond.html"); //method for set BGK data from the file to textView.
            edt_txt.setVisibility(View.VISIBLE);    //set editText visible if the condition is true
            // An empty stored string counts as "nothing saved", so the hint text stays in place
            // instead of blanking the box.
            if(!sharedPreferences.getString("EyeCareBGK", "").equalsIgnoreCase("")){
                String text = sharedPreferences.getString("EyeCareBGK", "Write here..");    //Get the text store from the sharedPreferences
                edt_txt.setText(text);
            }

        }else if(bgkDisplays.equalsIgnoreCase("CordCareBGK.html")) {
            bgkDispaly(bgkDisplays);  //method for set BGK data from the file to textView.
            edt_txt.setVisibility(View.VISIBLE);    //set editText visible if the condition is true
            if(!sharedPreferences.getString("CordCareBGK", "").equalsIgnoreCase("")){
                String text = sharedPreferences.getString("CordCareBGK", "Write here..");  //Get the text store from the sharedPreferences
                edt_txt.setText(text);
            }
        } else {
            bgkDispaly(bgkDisplays);  //method for set BGK data from the file to textView.
        }

        /**This code is written for automatic saved the EditText data into SharedPreferences while writing the text into editText**/

        mTextEditorWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                        int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                    int before, int count) {
                // The same asset-name test as above picks the preference key; the other screens
                // attach the watcher but never save.
                if(bgkDisplays.equalsIgnoreCase("EyeCareBGK.html")) {
                    sharedPreferences.edit().putString("EyeCareBGK", s.toString()).commit();    //save the text into particular shared variable
                } else if (bgkDisplays.equalsIgnoreCase("CordCareBGK.html")) {
                    sharedPreferences.edit().putString("CordCareBGK", s.toString()).commit();   //save the text into particular shared variable
                }
            }

            public void afterTextChanged(Editable s) {
            }

        };
        // The watcher is attached after the saved text has been restored, so restoring it does not
        // trigger a redundant write.
        edt_txt.addTextChangedListener(mTextEditorWatcher);
        return rootview;
    }


    /**
     * This method is used to display data on screen from a file in the assets folder
     * <p>
     * @param assetName its a file name in which data saved
     * */
    private void bgkDispaly(String assetName) {

        // If the asset cannot be read, an empty string comes back and the view is simply left
        // blank.
        String toSet = loadAssetTextAsString(assetName);

        background_knowledge.setText(Html.fromHtml(toSet));
    }

    private void bgkDispalySecond(String assetName) {
        String toSet = loadAssetTextAsString(assetName);
        main_background_knolwedge2.setText(Html.fromHtml(toSet));
    }

    /**
     * This onInit is used to set the locale input and initialize Text to speech
     *
     * @param status it give a status of initialization
     * */
    @Override
    public void onInit(int status) {
        // This runs asynchronously after construction. Until then tts is non-null but not ready,
        // so an early tap may be dropped by the engine.
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.getDefault());
        } else {
            // Clearing tts makes the click handler and onDestroy skip the engine entirely.
            tts = null;
            Toast.makeText(getActivity(), "Failed to initialize TTS engine.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // The engine is bound to the activity, so it is stopped and shut down here; otherwise it
        // keeps speaking and holding the service after the fragment is gone.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }


    /**
     * onClick method is used to handle handle all click events functionality
     * <p>
     * @param v use for input view
     * */
    @Override
    public void onClick(View v) {
        String text = null;
        switch (v.getId()) {
            case R.id.text_to_speech:
                // The icon's selected state works as a play/stop toggle: the first tap speaks, the
                // next tap stops.
                if(!text_to_speech.isSelected()) {
                    text_to_speech.setSelected(true);
                    if(bgkDisplays.equalsIgnoreCase("EyeCareBGK.html")) {
                        // The pieces are joined in the on-screen order: the first text, the user's
                        // notes, then the second text. There is no separator between them.
                        text = background_knowledge.getText().toString()+edt_txt.getText().toString()+main_background_knolwedge2.getText().toString(); // Get text from both textViews and the editText
                    } else   if(bgkDisplays.equalsIgnoreCase("CordCareBGK.html")) {
                        text = background_knowledge.getText().toString()+edt_txt.getText().toString(); // Get text from the textView and the editText
                    }else {
                        text = background_knowledge.getText().toString(); // Get text from the textView
                    }
                    // If speech is already running, the tap only flips the icon to selected
                    // without restarting speech.
                    if (tts != null && text != null && !tts.isSpeaking()) {
                        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null); // Speak the text using Text to speech engine
                    }
                }else {
                    if (tts != null) {
                        tts.stop();     // stop text to speech engine
                    }
                    text_to_speech.setSelected(false);
                }
                break;
            default:
                break;
        }
    }


    /**
     * This method is used to load a text file from the assets folder and return its content.
     *
     * @param assetName used as a parameter in which stored file name
     */
    private String loadAssetTextAsString(String assetName) {
        String text = "";
        AssetManager assetManager=getActivity().getAssets();
        InputStream input;
        try {  // load file name from the assets folder
            input = assetManager.open(assetName);

            // available() is taken as the full length of the asset, so the whole file is read into
            // one buffer in a single read.
            int size = input.available();
            byte[] buffer = new byte[size];
            input.read(buffer);
            input.close();

            // byte buffer into a string
            text = new String(buffer);

        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("TAG", "Text File: " + text);
        return text;
    }

}
