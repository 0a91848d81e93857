package com.obrebex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.obrebex.fragments.drawers.SplashScreen;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Starts the app as a person does and lets a test move through it. */
public final class TestApp {

    private TestApp() {
    }

    /** Sets Robolectric up as the host, opens the splash screen and returns the MainActivity it starts. */
    public static MainActivity start() {
        // the raw sounds are never decoded: the host only has to know their length
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // a new process starts with no Eceb state; the static one is left from the last test
        Eceb.getInstance().onDestroy();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idle(5000);
        Intent main = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Runs the main looper for the given milliseconds. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The fragment shown in the activity's content frame. */
    public static Fragment shown(MainActivity activity) {
        idle(0);
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.framge_parent);
    }
}
