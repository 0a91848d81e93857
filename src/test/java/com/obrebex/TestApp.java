package com.obrebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.obrebex.fragments.drawers.SplashScreen;
import com.obrebex.fragments.essentialcare.FragmentQuestionAnswer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.time.Duration;

import server.ReportServer;

/** Starts the app as a person does and lets a test move through it. */
public final class TestApp {

    /**
     * Only static helpers; no instances.
     */
    private TestApp() {
    }

    /** Sets Robolectric up as the host, opens the splash screen and returns the MainActivity it starts. */
    public static MainActivity start() {
        // the raw sounds are never decoded: the host only has to know their length
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // a new process starts with no Eceb state; the static one is left from the last test
        Eceb.getInstance().onDestroy();
        // setup() takes the splash screen through create, start and resume.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Five seconds of looper time lets the splash screen start MainActivity. A shorter wait
        // may leave getNextStartedActivity null.
        idle(5000);
        Intent main = shadowOf(splash).getNextStartedActivity();
        // Built from that intent, so MainActivity gets whatever the splash screen put in it.
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Starts the server stand-in (stubs/) on a free port and points the app at it. */
    public static ReportServer startServer() throws IOException {
        // Port 0 binds any free port; getPort gives the one chosen.
        ReportServer server = ReportServer.start(0);
        // The trailing slash matters: the server matches paths ending in api/register, api/login
        // and api/insertReport.
        System.setProperty("eceb.server", "http://127.0.0.1:" + server.getPort() + "/");
        return server;
    }

    /** Stops the stand-in and drops the app's setting. */
    public static void stopServer(ReportServer server) {
        // Cleared so later test classes don't post to a server that has stopped.
        System.clearProperty("eceb.server");
        server.stop();
    }

    /** Runs the main looper for the given milliseconds. */
    public static void idle(long millis) {
        // Advances the looper clock and runs what falls due in that time. A value of 0 runs only
        // what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Opens each page of a topic (PreventDiseaseParts) and then its review: a quiz whose first
     * question starts with the given text, or the given exercise class.
     */
    public static void assertTopicPages(MainActivity activity, Fragment parts, Object review) {
        String name = text(activity, R.id.text_view_heading_text);
        // Each pair is {button, text view}; the first two pages show their text in the same view.
        int[][] pages = {{R.id.background_knowledge, R.id.main_background_knolwedge},
                {R.id.practice_key_skills, R.id.main_background_knolwedge},
                {R.id.to_improve_care_in_your_facility, R.id.all_questions}};
        for (int[] page : pages) {
            // The buttons are looked up on parts itself, while the text is read from whatever is
            // shown.
            parts.getView().findViewById(page[0]).performClick();
            // Over 40 characters shows the page holds real text, not an empty or one-word view.
            assertTrue(name, text(activity, page[1]).length() > 40);
        }
        // This button is on the third page, so it is looked up on the shown fragment, not on
        // parts.
        shown(activity).getView().findViewById(R.id.suggested_questions).performClick();
        assertTrue(name, text(activity, R.id.all_questions).startsWith("Suggested questions"));
        parts.getView().findViewById(R.id.review_key_knowledge).performClick();
        Fragment shown = shown(activity);
        // review is either a Class for an exercise page or a String that the first quiz question
        // starts with. Any other type fails on the cast.
        if (review instanceof Class) {
            assertEquals(name, review, shown.getClass());
        } else {
            assertTrue(name, shown instanceof FragmentQuestionAnswer);
            assertTrue(name, text(activity, R.id.txt_view_question).startsWith((String) review));
        }
    }

    /** Clicks a view of the shown fragment and returns the fragment shown then. */
    public static Fragment tap(MainActivity activity, int id) {
        shown(activity).getView().findViewById(id).performClick();
        return shown(activity);
    }

    /** The text of a view of the shown fragment. */
    public static String text(MainActivity activity, int id) {
        return ((TextView) shown(activity).getView().findViewById(id)).getText().toString();
    }

    /** The fragment shown in the activity's content frame. */
    public static Fragment shown(MainActivity activity) {
        // Idling first runs posted work, then pending commits are applied, so the lookup sees the
        // latest page.
        idle(0);
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.framge_parent);
    }
}
