/*
 * Robolectric tests that the Action chart and Parents guide pages start a PDF viewer on a copy of
 * their asset. Each test selects its section through the drawer object from Eceb and keeps the
 * page's view for later taps. After each opening or tap, assertPdfViewerAsked polls for the
 * started intent and compares the copied file with the asset byte for byte.
 */
package com.obrebex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.obrebex.fragments.drawers.Fragment_ActionChart;
import com.obrebex.fragments.drawers.Fragment_ParentsGuide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** Action chart and Parents guide copy their PDF out of the assets and ask a PDF viewer to show it. */
@RunWith(RobolectricTestRunner.class)
public class PdfGuidesTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = TestApp.start();
    }

    /** Waits for the copy (a background task) and checks the viewer was asked for the asset's bytes. */
    private void assertPdfViewerAsked(String asset) throws Exception {
        // Polls at most 100 times, each time sleeping 10 ms of real time for the copying thread
        // and then running 10 ms of main-looper work. That gives about one second of waiting
        // before the assertion fails. The loop stops at the first started intent.
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            Thread.sleep(10);
            TestApp.idle(10);
            // getNextStartedActivity removes the intent it returns, so every check needs a new
            // start of its own.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("no viewer asked for " + asset, intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/pdf", intent.getType());
        File file = new File(intent.getData().getPath());
        // The copy must sit directly in the app's external files directory.
        assertEquals(activity.getExternalFilesDir(null), file.getParentFile());
        try (InputStream in = activity.getAssets().open(asset)) {
            byte[] bytes = in.readAllBytes();
            // The asset must start with the PDF signature, so a wrong asset is caught before the
            // comparison. An asset shorter than five bytes makes this String constructor throw.
            assertTrue(new String(bytes, 0, 5, "US-ASCII").equals("%PDF-"));
            assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        }
    }

    @Test
    public void actionChartOpensThePlanAtOnceAndOnTapHere() throws Exception {
        Eceb.getInstance().getDrawerInstanse(activity).setSelectionByResourceId(R.id.drawer_ecbc_actionchart);
        // The view is taken once, right after selection, and reused for the taps that follow.
        View page = TestApp.shown(activity).getView();
        assertTrue(TestApp.shown(activity) instanceof Fragment_ActionChart);
        // The viewer is started as soon as the page opens, with no tap; the tap below must start
        // it again.
        assertPdfViewerAsked("Action_plan.pdf");
        page.findViewById(R.id.text_view_tap_here).performClick();
        assertPdfViewerAsked("Action_plan.pdf");
    }

    @Test
    public void parentsGuideOpensEachGuideOnItsTap() throws Exception {
        Eceb.getInstance().getDrawerInstanse(activity).setSelectionByResourceId(R.id.drawer_ecbc_parentsguide);
        View page = TestApp.shown(activity).getView();
        assertTrue(TestApp.shown(activity) instanceof Fragment_ParentsGuide);
        page.findViewById(R.id.dangersigns).performClick();
        // Each guide button copies and opens its own PDF, not the same file for both.
        assertPdfViewerAsked("DangerSigns.pdf");
        page.findViewById(R.id.essentialcare).performClick();
        assertPdfViewerAsked("EssentialCare.pdf");
    }
}
