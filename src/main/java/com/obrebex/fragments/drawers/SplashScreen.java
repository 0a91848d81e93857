/*
 * Shows the splash layout for five seconds, then opens MainActivity with a slide transition and
 * finishes itself. The delay is a Runnable posted to a Handler. Removing that Runnable again in
 * onDestroy stops a splash that was closed early from launching the main screen afterwards.
 */
package com.obrebex.fragments.drawers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.obrebex.MainActivity;
import com.obrebex.R;

public class SplashScreen extends Activity {
    double count;
    private Handler mHandler;
    Runnable mUpdate = new Runnable() {
        @Override
        public void run() {
            loadHome();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        mHandler = new Handler();
        // 5000 ms pass before loadHome runs on the main thread.
        mHandler.postDelayed(mUpdate, 5000);
    }

    private void loadHome() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left_to_right, R.anim.slide_out_left_to_right);
        // Clears any queued copy of the Runnable before finishing; onDestroy repeats this, which
        // is harmless.
        destroyHandler();

        this.finish();
    }

    @Override
    protected void onDestroy() {
        destroyHandler();
        super.onDestroy();
    }

    private void destroyHandler() {
        if (mHandler != null && mUpdate != null) {
            mHandler.removeCallbacks(mUpdate);
        }
    }
}
