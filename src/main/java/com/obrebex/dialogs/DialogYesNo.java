/*
 * Shows a cancelable two-button dialog with no title bar, whose message and button captions the
 * caller sets before show(). A tap on either button calls yes() or no() on the registered
 * IConfirmationYesNoListner, if there is one, then dismisses. Both callbacks receive the tag
 * stored by setCheckClick, so one listener can serve several dialogs and tell which prompt was
 * answered. Cancelling with back reaches neither callback.
 */
package com.obrebex.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.obrebex.R;

public class DialogYesNo extends Dialog implements View.OnClickListener {
    private View v = null;
    private TextView _txt_message;

    private Button _btn_yes, _btn_no;


    public interface IConfirmationYesNoListner {
        void yes(String checkClick);

        void no(String checkClick);
    }

    /**
     * Tag returned unchanged to the listener; it stays null if setCheckClick was never called.
     */
    private String checkCkick;


    private IConfirmationYesNoListner listner;

    public DialogYesNo(Context _activiyt) {
        super(_activiyt, R.style.MyTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_yes_no);
        v = getWindow().getDecorView();
        v.setBackgroundResource(android.R.color.transparent);
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        _btn_yes = (Button) this.findViewById(R.id.btn_confirm_confirm_dialog_yes);

        _btn_no = (Button) this.findViewById(R.id.btn_confirm_confirm_dialog_no);

        _txt_message = (TextView) this.findViewById(R.id.txt_message_confrm_dialog);


        _btn_yes.setOnClickListener(this);

        _btn_no.setOnClickListener(this);


    }


    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

    }

    public void setMessage(CharSequence message) {

        _txt_message.setText("" + message);
    }

    public void setButtonfirst(String message) {

        // Button captions go through the same empty-string concatenation, so a null caption shows
        // as "null".
        _btn_yes.setText("" + message);
    }

    public void setButtonSecond(String message) {

        _btn_no.setText("" + message);
    }

    public void setCheckClick(String mgs) {
        this.checkCkick = mgs;
    }

    public void setOnConfirmYesNoClickListner(IConfirmationYesNoListner onConfirmClick) {
        this.listner = onConfirmClick;
    }


    @Override
    public void onClick(View v) {
        // The two tests are separate ifs rather than a switch, but the ids differ, so at most one
        // branch runs per tap.
        if (v.getId() == R.id.btn_confirm_confirm_dialog_yes) {
            if (listner != null) {
                listner.yes(checkCkick);

            }
            this.dismiss();
        }
        if (v.getId() == R.id.btn_confirm_confirm_dialog_no) {
            if (listner != null) {
                listner.no(checkCkick);
            }
            this.dismiss();

        }


    }

}
