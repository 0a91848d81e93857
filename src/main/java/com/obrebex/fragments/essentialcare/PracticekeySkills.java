/*
 * Shows a practice-skills HTML asset named by the "PKS" argument in a text view and can read it
 * aloud. onCreateView builds the TextToSpeech engine with this fragment as its init listener and
 * loads the text. onInit sets the device locale or drops the engine. onClick toggles speech from
 * the speaker icon's selected state, and onDestroyView stops the engine and shuts it down.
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

public class PracticekeySkills extends Fragment implements TextToSpeech.OnInitListener,View.OnClickListener {

    /**
     * Holds the loaded asset text; onClick speaks whatever it shows.
     */
    private  TextView background_knowledge;
    private TextToSpeech tts;
    private ImageView text_to_speech;
    private String bgkDisplays;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview=inflater.inflate(R.layout.fragment_practice_key_skills,container,false);
        text_to_speech=(ImageView)rootview.findViewById(R.id.text_to_speech);
        // Start-up completes later through onInit, which sets tts to null on failure.
        tts = new TextToSpeech(Eceb.getInstance().getActivityIsntanse(), this);
        background_knowledge=(TextView)rootview.findViewById(R.id.main_background_knolwedge);
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false);
        text_to_speech.setOnClickListener(this);

        // The asset name comes only from "PKS", for example "EarlyBreastFeedingPra.html" from
        // Initiate_breastfeeding. Without arguments it stays null.
        Bundle value = getArguments();
        if (value != null) {
            bgkDisplays = value.getString("PKS");
        }
        bgkDispaly(bgkDisplays);
        return rootview;
    }

    /**
     * Displays the given HTML asset file.
     * @param string_to_load_dynamically asset file name
     */
    private void bgkDispaly(String string_to_load_dynamically) {
        // fromHtml drops the tags, so speech reads only the words.
        background_knowledge.setText(Html.fromHtml(loadAssetTextAsString(string_to_load_dynamically)));

    }


    @Override
    public void onInit(int status) {

        // Failure nulls the engine so onClick and onDestroyView skip it, and a toast reports it.
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.getDefault());
        } else {
            tts = null;
            Toast.makeText(getActivity(), "Failed to initialize TTS engine.", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onDestroyView() {

        // Stops speech and frees the engine when the view that made it goes, so a view made again
        // makes a new one.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.text_to_speech:
                // Selected means speaking. The first tap speaks the whole text with QUEUE_FLUSH if
                // nothing is playing, and the next tap stops it. The icon stays selected after
                // speech ends by itself, so a further tap just deselects it.
                if(!text_to_speech.isSelected()){
                    text_to_speech.setSelected(true);
                    String text = background_knowledge.getText().toString();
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


    /**
     * Reads the named asset into a buffer sized by available(), decodes it with the default
     * charset, and returns "" when an IOException occurs.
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
