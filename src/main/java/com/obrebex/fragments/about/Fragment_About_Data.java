/*
 * Displays an about page. The arguments carry an asset file name under "ABT" and a heading under
 * "Head". The heading is shown as is, and the asset's text is read whole and rendered as HTML in
 * the body view. Drawer sliding is switched off while the view is created.
 */
package com.obrebex.fragments.about;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrebex.Eceb;
import com.obrebex.R;

import java.io.IOException;
import java.io.InputStream;

public class Fragment_About_Data extends Fragment {
    private String abtDisplays;
    private String headText;

    private TextView about_data, main_about_data, text_view_about_heading_text;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_about_data, container, false);
        about_data = (TextView) rootview.findViewById(R.id.text_about_data);
        main_about_data = (TextView) rootview.findViewById(R.id.text_view_about_heading_text);
        text_view_about_heading_text = (TextView) rootview.findViewById(R.id.text_view_about_heading_text);
        // Disable drawer sliding on this screen
        Eceb.getInstance().getDrawerInstanse(Eceb
                .getInstance().getActivityIsntanse()).setSlidingEnabled(false);


        Bundle value = getArguments();


        // Without arguments both strings stay null.
        if (value != null) {
            abtDisplays = value.getString("ABT");
            headText = value.getString("Head");


        }

        text_view_about_heading_text.setText(headText);
        abtDispaly(abtDisplays);
        return rootview;

    }

    private void abtDispaly(String assetName) {
        String toSet = loadAssetTextAsString(assetName);

        // Html.fromHtml turns the asset's markup into styled text, so asset files are written as
        // HTML.
        about_data.setText(Html.fromHtml(toSet));

    }

    /**
     * Reads the named asset into one buffer sized by available() and decodes it with the platform
     * default charset; on an IOException the trace is printed and an empty string is returned, so
     * the page body shows blank.
     */
    private String loadAssetTextAsString(String name) {
        AssetManager assetManager = getActivity().getAssets();

        InputStream in = null;
        String text = "";
        try {
            in = assetManager.open(name);
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            in.close();
            text = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();

        }
        return text;
    }


}
