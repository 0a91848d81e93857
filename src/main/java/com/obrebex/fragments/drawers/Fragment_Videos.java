/*
 * Lists eleven training video titles and plays the matching video when one is tapped. The list
 * position selects a hard-coded video id in the click switch, and playVideo runs it through
 * parseVideoId. When an 11-character id results, playVideo first tries an app that handles the
 * vnd.youtube scheme. If none can start it, the mobile YouTube web page opens instead.
 */
package com.obrebex.fragments.drawers;

import android.content.Context;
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

import com.obrebex.Eceb;
import com.obrebex.R;
import com.obrebex.adapters.VideoListAdpter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Fragment_Videos extends Fragment {
    /**
     * Order matters: the click switch maps each index here, 0 to 10, to a video id. Inserting or
     * reordering a title needs the same change in the cases.
     */
    String list_items[] = {"Early initiation of breast feeding",
            "Signs of attachment during breast feeding",
            "Breast feeding attachment",
            "Keeping baby warm",
            "Expression of milk",
            "Paladai feeding",
            "Care of the cord",
            "Intramuscular injection",
            "Weight recording",
            "Hand washing",
            "Danger signs in newborn"
    };
    private ListView videolistView;
    private VideoListAdpter videoListAdpter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_videos, container, false);
        videolistView = (ListView) rootview.findViewById(R.id.videolistView);
        videoListAdpter = new VideoListAdpter(Eceb.getInstance().getActivityIsntanse(), list_items);
        videolistView.setAdapter(videoListAdpter);

        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(true);
        videolistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Positions outside 0 to 10 match no case, and nothing happens.
                switch (position) {
                    case 0:
                        // Plain ids are passed, so parseVideoId returns each one unchanged. Each
                        // is 11 characters long, which playVideo requires.
                        playVideo(Eceb.getInstance().getActivityIsntanse(), "hs7ai466toE");
                        break;

                    case 1:
                        playVideo(Eceb.getInstance().getActivityIsntanse(), "dxXZBsJ6kjY");
                        break;

                    case 2:
                        playVideo(Eceb.getInstance().getActivityIsntanse(), "y--syZR0u1E");
                        break;

                    case 3:
                        playVideo(Eceb.getInstance().getActivityIsntanse(), "F9qK6qRmW1Y");
                        break;

                    case 4:
                        playVideo(Eceb.getInstance().getActivityIsntanse(), "oJPJov3kEOU");
                        break;

                    case 5:
                        playVideo(Eceb.getInstance().getActivityIsntanse(), "L5xfuKbG-_0");
                        break;

                    case 6:
                        playVideo(Eceb.getInstance().getActivityIsntanse(), "OaZE5SdspJY");
                        break;

                    case 7:
                        playVideo(Eceb.getInstance().getActivityIsntanse(), "N2E9rBx60R8");
                        break;

                    case 8:
                        playVideo(Eceb.getInstance().getActivityIsntanse(), "oq9jLD1OOro");
                        break;

                    case 9:
                        playVideo(Eceb.getInstance().getActivityIsntanse(), "ZASAe-Y3G_4");
                        break;

                    case 10:
                        playVideo(Eceb.getInstance().getActivityIsntanse(), "ne06nPIKTmE");
                        break;


                }
            }
        });
        return rootview;
    }

    private void playVideo(Context context, String url) {

        String vid = parseVideoId(url);

        // Any result not exactly 11 characters long is dropped without a message.
        if (vid.length() == 11) {

            try {
                // This one will open the video in youtube app
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + vid));
                // The id is also put in a VIDEO_ID extra for receivers that read it.
                intent.putExtra("VIDEO_ID", vid);
                context.startActivity(intent);
            } catch (Exception ex) {
                // This one will open it in browser
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.youtube.com/watch?v=" + vid));
                // startActivity throws ActivityNotFoundException when nothing handles vnd.youtube,
                // and control lands in this catch so the same id opens as a web page. A failure in
                // this second call is not caught.
                context.startActivity(intent);
            }

        }
    }

    /**
     * Returns the text after watch?v=, /videos/ or embed/, up to the first #, & or ?. For example,
     * a link ending in watch?v= followed by an id and then &t=5 yields just the id. With no such
     * marker, the whole input is returned.
     */
    private String parseVideoId(String url) {

        // Matches the video id in common youtube links; plain ids are returned unchanged
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";

        // Compile the pattern and match the original url
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(url);

        return matcher.find() ? matcher.group() : url;
    }
}
