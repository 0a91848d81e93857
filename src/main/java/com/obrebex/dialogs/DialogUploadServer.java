/*
 * Shows a cancelable confirmation dialog with no title bar, inflated from the upload layout, with
 * one message line and one confirm button. Callers set the message and an IConfirmationListner
 * before show(); a confirm tap calls confirmed() when a listener is set and then dismisses, while
 * cancelling with back closes it with no callback.
 */
package com.obrebex.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.obrebex.R;

public class DialogUploadServer extends Dialog implements View.OnClickListener {
    private View v = null;
    private TextView _txt_message;

    /**
     * Confirmation listner.
     */
    public interface IConfirmationListner {
        void confirmed();
    }


    private IConfirmationListner listner;

    public DialogUploadServer(Context _activiyt) {
        super(_activiyt, R.style.MyTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_upload_server);
        // Clearing the decor view background leaves only the layout visible, with no default
        // window frame around it.
        v = getWindow().getDecorView();
        v.setBackgroundResource(android.R.color.transparent);
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        Button _btn_confirm = (Button) this.findViewById(R.id.btn_confirm_confirm_dialog);

        _txt_message = (TextView) this.findViewById(R.id.txt_message_confrm_dialog);


        _btn_confirm.setOnClickListener(this);
    }


    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

    }

    public void setMessage(CharSequence message) {

        // A null message becomes the text "null" through the empty-string concatenation.
        _txt_message.setText("" + message);
    }

    public void setOnConfirmClickListner(IConfirmationListner onConfirmClick) {
        this.listner = onConfirmClick;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.btn_confirm_confirm_dialog:
                // No listener is required; the button dismisses either way.
                if (listner != null) {
                    listner.confirmed();

                }
                this.dismiss();
                break;


            default:
                break;
        }

    }

}
