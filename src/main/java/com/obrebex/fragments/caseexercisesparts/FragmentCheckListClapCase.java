/*
 * Shows the closing praise for a finished case exercise. onCreateView reads the heading and case
 * number from the arguments, starts the applause sound, sets the heading and then picks the
 * message for the case. Cases 1, 2 and 3 each have their own message. For any other case,
 * including the default 0 when no arguments are given, the message view keeps the text from the
 * layout.
 */
package com.obrebex.fragments.caseexercisesparts;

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

public class FragmentCheckListClapCase extends Fragment implements IConstant.IBundleKeys, IConstant.IStringArrays {

    private TextView txt_view_clap, text_view_heading_text;
    /**
     * Heading text from the "Fragment" argument, shown unchanged.
     */
    private String textFragnment;
    /**
     * Case number from the "Case" argument; it selects the message and defaults to 0.
     */
    private int Case;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so this call does not attach the view; it is handed back to
        // the caller at the end.
        View rootView = inflater.inflate(R.layout.fragment_checklist_clap_case, null);

        txt_view_clap = (TextView) rootView.findViewById(R.id.txt_view_clap);
        text_view_heading_text = (TextView) rootView.findViewById(R.id.text_view_heading_text);

        //-----------------------------------------------
        //get textFragnment vise heading.
        //---------------------------------------------------
        Bundle bundle = getArguments();

        if (bundle != null) {
            textFragnment = bundle.getString("Fragment");
            Case = bundle.getInt("Case");
        }

        //-----------------------------------
        //music
        //-------------------------------------
        MediaPlayer mp = MediaPlayer.create(Eceb.getInstance().getActivityIsntanse(), R.raw.applause);
        // Applause starts every time the view is created, including when it is rebuilt. The player
        // releases itself when the applause ends.
        mp.start();
        mp.setOnCompletionListener(MediaPlayer::release);

        //-------------------------------------------------
        // set textFragnment
        //--------------------------------------------------------

        text_view_heading_text.setText(textFragnment);

        //---------------------
        //according to condition
        //------------------------
        switch (Case) {

            // Case 0 has no message here, because the checklist screen sends case 0 to the
            // classification question and not to this screen.
            case 1:

                txt_view_clap.setText("Congratulations you have managed the mother & baby well . You gave essential newborn care , assesed the neonate ,reinforced breast feeding , immunised and palnned home care.");

                break;
            case 2:

                txt_view_clap.setText("Congratulations , you managed this low birth weight baby who was not able to attach to breast by teaching mother to express breast milk and feed by alternative method.");

                break;

            case 3:
                txt_view_clap.setText("Wonderful , you identified this baby with danger signs , adminstered antibiotics and ensured all steps for safe referral for advanced care.");
                break;
        }

        return rootView;
    }

}
