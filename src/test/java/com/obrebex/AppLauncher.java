/*
 * Launches the main activity under Robolectric and prints its class and the class of the fragment
 * TestApp reports as shown. It then prints the visible view tree as an indented outline, walking
 * down from the decor view.
 */
package com.obrebex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric and prints what the home screen shows:
 * mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        MainActivity activity = TestApp.start();
        System.out.println("Started " + activity.getClass().getSimpleName() + " showing "
                + TestApp.shown(activity).getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with all its children, so hidden subtrees
        // leave no line.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views get their current text in quotes after the class name. Other views get only
        // the class name.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level deeper adds two spaces of indent.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
