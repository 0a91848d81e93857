package com.pdf.reader.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies one asset, named in execute, into the app's external files directory off the UI thread and
 * hands the copied file to the listener on the UI thread.
 */
public class MakeExternalDirectoryFromAssets extends AsyncTask<String, Void, File> {

    /** Told, on the UI thread, of the file the asset was copied to. */
    public interface IOnCopyCompleteListner {
        public void onCopyCompleted(File file);
    }

    private final Context context;
    private IOnCopyCompleteListner onCopyCompleteListner;

    public MakeExternalDirectoryFromAssets(Context context) {
        // The application context is kept so that a task outliving its activity does not hold that
        // activity.
        this.context = context.getApplicationContext();
    }

    public void setOnCopyCompleteListner(IOnCopyCompleteListner onCopyCompleteListner) {
        this.onCopyCompleteListner = onCopyCompleteListner;
    }

    @Override
    protected File doInBackground(String... assetNames) {
        // Only the first name is used; the copy has the asset's name and replaces any earlier file
        // of that name.
        File file = new File(context.getExternalFilesDir(null), assetNames[0]);
        try (InputStream in = context.getAssets().open(assetNames[0]);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("MakeExternalDirectory", "copy of " + assetNames[0] + " failed", e);
            // On any read or write error the result is null and the listener is not called.
            return null;
        }
        return file;
    }

    @Override
    protected void onPostExecute(File file) {
        if (file != null && onCopyCompleteListner != null) {
            onCopyCompleteListner.onCopyCompleted(file);
        }
    }
}
