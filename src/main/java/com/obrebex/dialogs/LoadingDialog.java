/*
 * Wraps a ProgressDialog that is shown as soon as it is built, with a transparent window
 * background, its own content layout and no dismissal on an outside touch; hideDialog() dismisses
 * it. Construction also queues a call that hides the soft keyboard through the activity held by
 * Eceb, cast to MainActivity.
 */
package com.obrebex.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;

import com.obrebex.Eceb;
import com.obrebex.MainActivity;
import com.obrebex.R;

public class LoadingDialog {

    ProgressDialog dialog;

    public LoadingDialog(Context context) {
        dialog = new ProgressDialog(context);
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The layout is set after show() because showing builds the dialog's default progress
        // content, which would otherwise replace it.
        dialog.setContentView(R.layout.asyncloading_dialog);
        try {
            Handler handler = new Handler();
            handler.post(new Runnable() {

                @Override
                public void run() {

                    ((MainActivity) Eceb.getInstance().getActivityIsntanse())
                            .hideVirtualKeyboard();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void hideDialog() {
        try {
            if (dialog != null) {

                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
