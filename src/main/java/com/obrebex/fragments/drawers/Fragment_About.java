/*
 * Shows a list of eight about topics and handles a tap by the row's position in the list.
 * Positions 0 to 5 add a Fragment_About_Data screen on top, passing it an HTML file name under
 * "ABT" and a heading under "Head". Position 6 opens a web page in an outside browser, and
 * position 7 starts an e-mail to the feedback address. Building the view also switches drawer
 * sliding on.
 */
package com.obrebex.fragments.drawers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.obrebex.Eceb;
import com.obrebex.R;
import com.obrebex.adapters.VideoListAdpter;
import com.obrebex.fragments.about.Fragment_About_Data;
import com.telbetro.FlowAnimFragment;

public class Fragment_About extends Fragment {

    private ListView aboutListView;


    /**
     * The list adapter is built from the plain string array below; the same adapter class serves
     * here for the about topics.
     */
    private VideoListAdpter videoListAdpter;

    /**
     * The switch in onItemClick goes by position, so this order must match its cases. Inserting or
     * reordering a topic here without changing the cases sends taps to the wrong page.
     */
    String[] list_items = {"Introduction", "Acknowledgement", "Disclaimer", "Copyright notice", "How to use app","Development team","Website links","Feedback"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_about, container, false);
        aboutListView = (ListView) rootview.findViewById(R.id.aboutListView);
        // The adapter gets the activity held by Eceb as its context, not this fragment's own.
        videoListAdpter = new VideoListAdpter(Eceb.getInstance().getActivityIsntanse(), list_items);
        aboutListView.setAdapter(videoListAdpter);
        aboutListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is the row index into list_items, and a position without a case does
                // nothing. For example, a tap on "Disclaimer" gives position 2, which adds
                // Fragment_About_Data with "ABT" = "disclaimer.html" and "Head" = "Disclaimer".
                switch (position) {
                    case 0: {
                        Bundle bundle = new Bundle();
                        bundle.putString("ABT", "introduction.html");
                        bundle.putString("Head","Introduction");
                        // Each topic page is added on top of this list through the flow rather
                        // than replacing it.
                        Eceb.getInstance().getFlowInstanse().addWithAnimation(new Fragment_About_Data(), bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);

                    }
                    break;

                    case 1: {
                        Bundle bundle = new Bundle();
                        bundle.putString("ABT", "acknowledgment.html");
                        bundle.putString("Head","Acknowledgment");
                        Eceb.getInstance().getFlowInstanse().addWithAnimation(new Fragment_About_Data(), bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);

                    }
                    break;

                    case 2: {

                        Bundle bundle = new Bundle();
                        bundle.putString("ABT", "disclaimer.html");
                        bundle.putString("Head","Disclaimer");
                        Eceb.getInstance().getFlowInstanse().addWithAnimation(new Fragment_About_Data(), bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);

                    }
                    break;

                    case 3: {

                        Bundle bundle = new Bundle();
                        bundle.putString("ABT", "CopyRights.html");
                        bundle.putString("Head","Copyright notice");
                        Eceb.getInstance().getFlowInstanse().addWithAnimation(new Fragment_About_Data(), bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);
                    }
                    break;

                    case 4: {

                        Bundle bundle = new Bundle();
                        bundle.putString("ABT", "howtouseapp.html");
                        bundle.putString("Head","How to use app");
                        Eceb.getInstance().getFlowInstanse().addWithAnimation(new Fragment_About_Data(), bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);

                    }
                    break;

                    case 5: {

                        Bundle bundle = new Bundle();
                        bundle.putString("ABT", "developmentteam.html");
                        bundle.putString("Head","Development team");
                        Eceb.getInstance().getFlowInstanse().addWithAnimation(new Fragment_About_Data(), bundle, FlowAnimFragment.RequestAnimType.slide_right_from_left, true);

                    }
                    break;

                    case 6: {

                        // The site opens outside the app through an ACTION_VIEW intent, which
                        // Android hands to an app that handles web links.
                        Uri webpage = Uri.parse("http://newborn-site.example/");

                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                        // Without a browser the user is told so.
                        try {
                            Eceb.getInstance().getActivityIsntanse().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(Eceb.getInstance().getActivityIsntanse(), "No browser found", Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;
                    case 7: {
                        // Builds an ACTION_SEND intent with the subject and recipient already
                        // filled in.
                        Intent intentEmail = new Intent(Intent.ACTION_SEND);
                        // The "message/rfc822" type narrows the chooser to e-mail apps; if none is
                        // installed the user is told so.
                        intentEmail.setType("message/rfc822");
                        intentEmail.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                        // EXTRA_EMAIL takes a String array even for a single recipient.
                        intentEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                        try {
                            Eceb.getInstance().getActivityIsntanse().startActivity(intentEmail);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(Eceb.getInstance().getActivityIsntanse(), "No e-mail app found", Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;
                }
            }
        });
        // Sliding is switched on here because the home screen switches it off.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(true);
        return rootview;
    }
}
