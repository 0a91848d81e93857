/*
 * Shows a cancelable confirmation dialog with no title bar, built from its own layout with a
 * message line, a second text line that setVisiblty() makes visible, and one confirm button.
 * Callers construct it, set the message and an IConfirmationListner, then call show(). Tapping
 * confirm notifies the listener, if one is set, and then dismisses; cancelling with back closes it
 * with no callback.
 */
package com.obrebex.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.obrebex.R;

public class DialogConfirmationSettings extends Dialog implements View.OnClickListener {
    private View v = null;
    private TextView _txt_message, _txt_visble;

    /**
     * Confirmation listner.
     */
    public interface IConfirmationListner {
        void confirmed();
    }


    private IConfirmationListner listner;

    public DialogConfirmationSettings(Context _activiyt) {
        super(_activiyt, R.style.MyTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_confirmation_settings);
        // The decor view's background is cleared so the window draws no default frame behind the
        // layout.
        v = getWindow().getDecorView();
        v.setBackgroundResource(android.R.color.transparent);
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        Button _btn_confirm = (Button) this.findViewById(R.id.btn_confirm_confirm_dialog);

        _txt_message = (TextView) this.findViewById(R.id.txt_message_confrm_dialog);
        _txt_visble = (TextView) this.findViewById(R.id.txt_message_visible);

        _btn_confirm.setOnClickListener(this);
    }


    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

    }

    public void setMessage(CharSequence message) {

        // Concatenating with an empty string turns a null message into the text "null" instead of
        // passing null to setText.
        _txt_message.setText("" + message);
    }

    public void setVisiblty() {
        _txt_visble.setVisibility(View.VISIBLE);

    }


    public void setOnConfirmClickListner(IConfirmationListner onConfirmClick) {
        this.listner = onConfirmClick;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.btn_confirm_confirm_dialog:
                if (listner != null) {
                    listner.confirmed();

                }
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still showing.
                this.dismiss();
                break;


            default:
                break;
        }

    }

}
