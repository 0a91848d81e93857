package com.obrebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.obrebex.fragments.drawers.Fragment_Report;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The report form's photo: picked or taken, cropped to a 200 px square, saved and shown. */
@RunWith(RobolectricTestRunner.class)
public class ReportPhotoTest {

    private MainActivity activity;
    private ImageView picture;

    @Before
    public void setUp() {
        activity = TestApp.start();
        // The report form is put straight in place, skipping Login.
        Eceb.getInstance().getFlowInstanse().replace(new Fragment_Report(), true);
        Fragment_Report report = (Fragment_Report) TestApp.shown(activity);
        picture = (ImageView) report.getView().findViewById(R.id.img_picture);
        // Tapping the camera area opens a dialog to choose between Camera and Gallery.
        report.getView().findViewById(R.id.liner_camera).performClick();
    }

    /** Chooses Camera (0) or Gallery (1) in the dialog and returns the intent started for a result. */
    private Intent choose(int item) {
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        // The chosen item starts an activity for a result; only its intent matters to the tests.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        return started.intent;
    }

    /** A 400 x 200 picture: red 100 px strips left and right of a green centre square. */
    private static void writePicture(File file) throws Exception {
        // A centred 200 px square crop of this picture is all green, while any shift or scaling
        // brings in red.
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int x = 100; x < 300; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, Color.GREEN);
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The one cropped file in the app's files: 200 x 200, and the view shows a 200 px picture. */
    private Bitmap assertCroppedAndShown() {
        // Only .jpg files are counted, and there must be exactly one, so one pick saves one file.
        File[] saved = activity.getFilesDir().listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        Bitmap cropped = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        assertEquals(200, shown.getWidth());
        return cropped;
    }

    @Test
    public void galleryPictureIsCroppedTo200AndShown() throws Exception {
        Intent pick = choose(1);
        assertEquals("image/*", pick.getType());
        File file = new File(activity.getCacheDir(), "picked.png");
        writePicture(file);
        // The gallery answers with a file Uri of the picked picture as the result data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestApp.idle(0);
        assertCroppedAndShown();
    }

    /**
     * The host's media scanner: Android 11+ hands a file Uri given to the camera by an app built for
     * an older Android to MediaStore's scan_file first; this one gives the same file Uri back.
     */
    public static class MediaScanner extends ContentProvider {
        @Override public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void cameraPictureIsReadFromItsOutputFileAndCroppedToTheCentre() throws Exception {
        // Registered under MediaStore's authority so that the app's camera request reaches this
        // provider instead of failing.
        ProviderInfo media = new ProviderInfo();
        media.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaScanner.class).create(media);
        Intent capture = choose(0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the picture where the app told the camera to put it.
        writePicture(new File(output.getPath()));
        // the camera app gives no data back: the picture is in the output file
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        TestApp.idle(0);
        Bitmap cropped = assertCroppedAndShown();
        // Points near the top-left corner, the right edge and the bottom edge of the crop must all
        // be green; the loose thresholds allow for JPEG error.
        for (int[] p : new int[][]{{2, 2}, {197, 100}, {100, 197}}) {
            int c = cropped.getPixel(p[0], p[1]);
            assertTrue("not the green centre at " + p[0] + "," + p[1], Color.green(c) > 200 && Color.red(c) < 60);
        }
    }
}
