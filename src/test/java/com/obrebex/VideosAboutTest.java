/*
 * Checks the videos and about lists opened from the drawer: tapping a row must start the right
 * outside intent or show an in-app page. Each test starts a fresh app; open selects a drawer entry
 * and returns the list of the fragment shown, and tap builds a row through the adapter and fires
 * an item click with the position as the row id. Robolectric records started activities instead of
 * launching them, so tests read intents with getNextStartedActivity; with checkActivities(true),
 * starting an intent that no registered activity handles throws, which two tests use to reach the
 * fallback paths.
 */
package com.obrebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.obrebex.fragments.about.Fragment_About_Data;
import com.obrebex.fragments.drawers.Fragment_About;
import com.obrebex.fragments.drawers.Fragment_Videos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideosAboutTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = TestApp.start();
    }

    /**
     * TestApp.shown runs pending fragment transactions, so the list can be found right after the
     * drawer selection.
     */
    private ListView open(int drawerItem, int listId) {
        Eceb.getInstance().getDrawerInstanse(activity).setSelectionByResourceId(drawerItem);
        return (ListView) TestApp.shown(activity).getView().findViewById(listId);
    }

    /**
     * The third argument of performItemClick is the row id passed to the click listener, here
     * equal to the position.
     */
    private void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void videoTapAsksForTheVideoInTheVideoApp() {
        ListView list = open(R.id.drawer_ecbc_videos, R.id.videolistView);
        assertTrue(TestApp.shown(activity) instanceof Fragment_Videos);
        // Eleven rows; row 9 is the hand washing video, whose id must appear both at the end of
        // the data URI and in the VIDEO_ID extra.
        assertEquals(11, list.getAdapter().getCount());
        assertEquals("Hand washing", ((TextView) list.getAdapter().getView(9, null, list)).getText().toString());
        tap(list, 9);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("vnd.youtube", intent.getData().getScheme());
        assertTrue(intent.getDataString().endsWith("ZASAe-Y3G_4"));
        assertEquals("ZASAe-Y3G_4", intent.getStringExtra("VIDEO_ID"));
    }

    @Test
    public void videoOpensInTheBrowserWithoutTheVideoApp() {
        // only a browser is installed: the vnd.youtube request finds no app and throws
        shadowOf(activity.getApplication()).checkActivities(true);
        // One activity is registered, whose filter takes ACTION_VIEW with http data in the default
        // category, so only the http fallback can resolve.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);

        ListView list = open(R.id.drawer_ecbc_videos, R.id.videolistView);
        tap(list, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The fallback is an http URI carrying the same kind of video id as a query parameter.
        assertEquals(Uri.parse("http://m.youtube.com/watch?v=hs7ai466toE"), intent.getData());
        // Only one intent was recorded: the refused request left nothing behind.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aboutEntriesShowPagesAndOpenWebsiteAndFeedback() {
        ListView list = open(R.id.drawer_ecbc_about, R.id.aboutListView);
        assertTrue(TestApp.shown(activity) instanceof Fragment_About);
        // Eight rows: the first six open Fragment_About_Data pages with these headings in order,
        // row 6 opens a website and row 7 a feedback e-mail.
        assertEquals(8, list.getAdapter().getCount());
        String[] heads = {"Introduction", "Acknowledgment", "Disclaimer", "Copyright notice", "How to use app", "Development team"};
        for (int i = 0; i < heads.length; i++) {
            tap(list, i);
            assertTrue(TestApp.shown(activity) instanceof Fragment_About_Data);
            android.view.View page = TestApp.shown(activity).getView();
            assertEquals(heads[i], ((TextView) page.findViewById(R.id.text_view_about_heading_text)).getText().toString());
            String body = ((TextView) page.findViewById(R.id.text_about_data)).getText().toString();
            // The body must be longer than 100 characters and contain no '<', so no raw markup tag
            // is visible on the page.
            assertTrue(heads[i], body.length() > 100 && !body.contains("<"));
            // Back must return to the about list before the next row is tapped.
            activity.onBackPressed();
            assertTrue(TestApp.shown(activity) instanceof Fragment_About);
        }

        // Started intents are read in order, so row 6's web intent is taken before row 7's mail
        // intent.
        ShadowActivity shadow = shadowOf(activity);
        tap(list, 6);
        Intent web = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http", web.getData().getScheme());

        tap(list, 7);
        Intent mail = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // message/rfc822 is the MIME type of e-mail messages, so the send intent matches mail apps
        // only.
        assertEquals("message/rfc822", mail.getType());
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void feedbackWithoutAnEmailAppSaysSo() {
        // no app at all is installed: the e-mail request finds none
        shadowOf(activity.getApplication()).checkActivities(true);
        ListView list = open(R.id.drawer_ecbc_about, R.id.aboutListView);
        tap(list, 7);
        // With no handler the failure is caught and a toast shown; nothing is recorded as started
        // and the about list stays shown.
        assertEquals("No e-mail app found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(TestApp.shown(activity) instanceof Fragment_About);
    }
}
