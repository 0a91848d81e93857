/*
 * Shows the congratulation text that CheckList passes under "congrats" and plays an applause sound
 * each time its view is created.
 */
package com.obrebex.fragments.roleplays;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrebex.Eceb;
import com.obrebex.R;
import com.obrebex.apputils.IConstant;

public class FragmentCheckListClap extends Fragment implements IConstant.IBundleKeys{
    private TextView txt_view_clap;
    private String textCongratulations;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root layout parameters of the layout are not resolved
        // against a container.
        View rootView = inflater.inflate(R.layout.fragment_checklist_clap, null);
        txt_view_clap=(TextView)rootView.findViewById(R.id.txt_view_clap);
        Bundle bundle=getArguments();
        if(bundle!=null)
        {
            // Without arguments textCongratulations stays null, and setText(null) leaves the
            // TextView showing empty text.
            textCongratulations=bundle.getString("congrats");
        }
        // A new player is created on every view creation and releases itself when the sound ends.
        MediaPlayer mp= MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(),R.raw.applause);
        mp.start();
        mp.setOnCompletionListener(MediaPlayer::release);
        txt_view_clap.setText(textCongratulations);
        return rootView;
    }
}
