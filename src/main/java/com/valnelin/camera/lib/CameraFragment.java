package com.valnelin.camera.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A fragment that lets the user take a picture with the camera or pick one from the gallery, crops
 * it (to a centred square of the fixed size when one is set), saves it as a JPEG in the app's files
 * and tells the registered listener.
 */
public class CameraFragment extends Fragment {

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    private boolean isFixedSize;
    private int fixedSize;
    private ICameraListnerCropListner cameraListner;
    /**
     * Kept for the result, since the camera writes to this file and its result Intent need not
     * carry the URI.
     */
    private Uri cameraImageUri;

    /** Crops every picture to a size x size square when fixed is true. */
    public void setFixedHeightWidth(boolean fixed, int size) {
        isFixedSize = fixed;
        fixedSize = size;
    }

    public void registerCameraListner(ICameraListnerCropListner listner) {
        cameraListner = listner;
    }

    /** Offers Camera or Gallery and starts the chosen one for a result. */
    public void loadDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("Choose a picture")
                .setItems(new String[]{"Camera", "Gallery"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // a shared folder, so that the camera app may write the picture there
                            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            folder.mkdirs();
                            // The time in the name gives each shot its own file.
                            File file = new File(folder, "camera_" + System.currentTimeMillis() + ".jpg");
                            cameraImageUri = Uri.fromFile(file);
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                            startActivityForResult(intent, REQUEST_CAMERA);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            startActivityForResult(intent, REQUEST_GALLERY);
                        }
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or no listener, ends here with nothing done.
        if (resultCode != Activity.RESULT_OK || cameraListner == null) {
            return;
        }
        Uri imageUri;
        if (requestCode == REQUEST_CAMERA) {
            imageUri = cameraImageUri;
        } else if (requestCode == REQUEST_GALLERY && data != null) {
            imageUri = data.getData();
        } else {
            return;
        }
        if (imageUri == null) {
            return;
        }
        // The listener hears of the pick before cropping, and of the crop only when it succeeds.
        cameraListner.onPickImageComplete(requestCode, imageUri);
        String path = cropAndSave(imageUri);
        if (path != null) {
            cameraListner.onCropComplete(true, path);
        }
    }

    /** Returns the path of the saved JPEG, or null when the picture cannot be read or saved. */
    private String cropAndSave(Uri imageUri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only width and height, decoding no pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = getActivity().getContentResolver().openInputStream(imageUri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // big camera pictures are read at a lower sample, keeping the short side above the size
            int sample = 1;
            // Without a positive fixed size the picture is decoded at full size.
            if (isFixedSize && fixedSize > 0) {
                int shortSide = Math.min(options.outWidth, options.outHeight);
                // Doubles while the short side stays at least fixedSize: 3000 with fixedSize 500
                // passes 1500 and 750, then stops at sample 4, since 375 < 500.
                while (shortSide / (sample * 2) >= fixedSize) {
                    sample *= 2;
                }
            }
            // Fresh options, so the real decode is not bounds-only.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            // Reopened because the first decode used up the stream.
            try (InputStream in = getActivity().getContentResolver().openInputStream(imageUri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            // decodeStream returns null for data it cannot read as an image.
            if (bitmap == null) {
                return null;
            }
            if (isFixedSize && fixedSize > 0) {
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                // Centred square crop: 750x1000 gives side 750 starting at (0, 125).
                Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
                bitmap = Bitmap.createScaledBitmap(square, fixedSize, fixedSize, true);
            }
            File file = new File(getActivity().getFilesDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.e("CameraFragment", "could not crop " + imageUri, e);
            return null;
        }
    }
}
