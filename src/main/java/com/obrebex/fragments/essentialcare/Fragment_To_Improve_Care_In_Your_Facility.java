/*
 * Shows an HTML asset named by the "IMPR" argument and reads it aloud on demand. A tap on the
 * suggested-questions text opens Fragment_Suggested_Questions. The "SQ" argument is not shown
 * here; it is kept and forwarded unchanged to that screen. The engine is made in onCreateView,
 * checked in onInit, toggled from the speaker icon's selected state and shut down in onDestroy.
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
import com.telbetro.FlowAnimFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class Fragment_To_Improve_Care_In_Your_Facility extends Fragment implements View.OnClickListener, TextToSpeech.OnInitListener {


    private TextToSpeech tts;
    private ImageView text_to_speech;
    String data_to_improve_care;
    private String bgkDisplays,sqDisplays;
    int suggested_questions_tag;
    TextView all_questions,suggested_questions, head_questions;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview=inflater.inflate(R.layout.fragment_to_improve_care_in_your_facility,container,false);
        text_to_speech=(ImageView)rootview.findViewById(R.id.text_to_speech);
        // The set-up result arrives later in onInit, which sets this field to null on failure.
        tts = new TextToSpeech(Eceb.getInstance().getActivityIsntanse(), this);
        all_questions=(TextView)rootview.findViewById(R.id.all_questions);
        suggested_questions=(TextView) rootview.findViewById(R.id.suggested_questions);
        suggested_questions.setOnClickListener(this);
        text_to_speech.setOnClickListener(this);
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false);
        // Both asset names come from arguments, as set by Initiate_breastfeeding. With no
        // arguments they stay null.
        Bundle value = getArguments();
        if (value != null) {
            bgkDisplays = value.getString("IMPR");
            sqDisplays=value.getString("SQ");

        }
        bgkDispaly(bgkDisplays);


        return rootview;
    }

    /**
     * Displays the given HTML asset file.
     * @param string_to_load_dynamically asset file name
     */
    private void bgkDispaly(String string_to_load_dynamically) {

        // fromHtml strips the markup, so the speech in onClick reads plain words.
        all_questions.setText(Html.fromHtml(loadAssetTextAsString(string_to_load_dynamically)));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.text_to_speech:
                // The icon's selected state is the on/off flag. Off means speak the full text with
                // QUEUE_FLUSH; on means stop and clear the flag. Speech ending by itself does not
                // clear it.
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
            case R.id.suggested_questions:
                Bundle bundle=new Bundle();
                // Forwards the name received under "SQ". For example, Initiate_breastfeeding
                // passes "1.html", which Fragment_Suggested_Questions then loads from assets.
                bundle.putString("SQ",sqDisplays);
                Eceb.getInstance().getFlowInstanse().addWithAnimation(new Fragment_Suggested_Questions(), bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                break;
        }
    }

    @Override
    public void onInit(int status) {

        // On failure the engine is dropped so later null checks skip it, and a toast tells the
        // user.
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.getDefault());
        } else {
            tts = null;
            Toast.makeText(getActivity(), "Failed to initialize TTS engine.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {

        // stop before shutdown ends any speech still playing, then frees the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }


    /**
     * Reads the named asset into a buffer sized from available(), decodes it with the default
     * charset, and returns "" if opening or reading throws.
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
