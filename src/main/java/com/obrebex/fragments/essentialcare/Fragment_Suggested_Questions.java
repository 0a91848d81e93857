/*
 * Loads the HTML asset named by the "SQ" argument, renders it into a text view and lets the user
 * toggle reading it aloud. onCreateView creates the TextToSpeech engine with this fragment as its
 * init listener. onInit then either sets the default locale or drops the engine to null, and
 * onClick and onDestroy check for null before using it.
 */
package com.obrebex.fragments.essentialcare;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obrebex.Eceb;
import com.obrebex.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class Fragment_Suggested_Questions extends Fragment implements View.OnClickListener, TextToSpeech.OnInitListener {



    private TextToSpeech tts;
    private ImageView text_to_speech;
    private String bgkDisplays;
    TextView all_questions;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview=inflater.inflate(R.layout.fragment_suggested_questions,container,false);
        text_to_speech=(ImageView)rootview.findViewById(R.id.text_to_speech);
        // Engine start-up finishes later in onInit, which nulls this field if it fails.
        tts = new TextToSpeech(Eceb.getInstance().getActivityIsntanse(), this);
        all_questions=(TextView)rootview.findViewById(R.id.all_questions);
        text_to_speech.setOnClickListener(this);
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false);

        // The asset name comes only from "SQ", as set by
        // Fragment_To_Improve_Care_In_Your_Facility. Without arguments it stays null and is still
        // passed on.
        Bundle value = getArguments();
        if (value != null) {
            bgkDisplays = value.getString("SQ");
        }
        bgkDispaly(bgkDisplays);


        return rootview;
    }

    /**
     * Displays the given HTML asset file.
     * @param string_to_load_dynamically asset file name
     */
    private void bgkDispaly(String string_to_load_dynamically) {

        // Html.fromHtml turns the markup into styled text, so getText() later gives the words
        // without tags.
        all_questions.setText(Html.fromHtml(loadAssetTextAsString(string_to_load_dynamically)));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.text_to_speech:
                // The selected state is the on/off flag. The first tap selects the icon and speaks
                // the whole text with QUEUE_FLUSH, and a tap while selected stops and deselects.
                // Speech ending by itself leaves the icon selected, so the next tap only deselects
                // it.
                if(!text_to_speech.isSelected()){
                    text_to_speech.setSelected(true);
                    String text = all_questions.getText().toString();
                    if (tts!=null && text!=null &&!tts.isSpeaking()) {
                        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                    }

                }else{
                    if (tts != null) {
                        tts.stop();
                    }
                    text_to_speech.setSelected(false);
                }
                break;
        }
    }

    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.getDefault());
        } else {
            tts = null;
            Toast.makeText(getActivity(), "Failed to initialize TTS engine.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {

        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }


    /**
     * Reads the named asset into a buffer sized by available() and decodes it with the platform
     * default charset. On IOException it returns "", so the view shows nothing.
     */
    private String loadAssetTextAsString(String name) {
        AssetManager assetManager = getActivity().getAssets();
        String strFile="";

        try {

            InputStream is = assetManager.open(name);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            strFile = new String(buffer);
        } catch (IOException e) {

            e.printStackTrace();
        }



        Log.e("TAG","Text File: "+strFile);

        return strFile;
    }
}
