/*
 * Shows a sign-in form and sends the username and password to a remote login endpoint. Clicking
 * the sign-in button checks only the password length. If a network is available, it then posts
 * both fields as form pairs through BackupAsyncTask, which later calls onLoadComplete with the raw
 * response text. A JSON reply with keyCode 101 opens the report screen, and any other code shows
 * the server's result message in a dialog. The register button swaps in the registration screen
 * instead. The dialog field is set on each sign-in attempt and read again when the response
 * arrives, so onLoadComplete relies on onClick having run first.
 */
package com.obrebex.fragments.drawers;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obrebex.Eceb;
import com.obrebex.R;
import com.obrebex.asyntask.BackupAsyncTask;
import com.obrebex.asyntask.CheckNetworkState;
import com.obrebex.basehandler.BaseBackHandlerFragment;
import com.obrebex.dialogs.DialogConfirmationSettings;
import com.obrebex.dialogs.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Login extends BaseBackHandlerFragment implements View.OnClickListener, BackupAsyncTask.IOnLoadListener {

    private TextView btn_loin, btn_register;
    private EditText edt_email_login, edt_password;
    private LoadingDialog dialog;

    /**
     * Clears both fields and makes the email field focusable again before passing the press on to
     * the base class, so a return to this screen starts with an empty form; the base class result
     * decides whether the back press is consumed.
     */
    @Override
    public boolean onBackPressed() {
        edt_email_login.setText("");
        edt_password.setText("");
        edt_email_login.setFocusable(true);
        edt_email_login.setFocusableInTouchMode(true);
        return super.onBackPressed();

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_login, container, false);
        edt_email_login = (EditText) rootview.findViewById(R.id.edt_email_login);
        edt_password = (EditText) rootview.findViewById(R.id.edt_password);
        btn_loin = (TextView) rootview.findViewById(R.id.btn_loin);
        btn_register = (TextView) rootview.findViewById(R.id.btn_register);
        // Re-enables swiping the navigation drawer open while this screen is shown.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance()
                .getActivityIsntanse()).setSlidingEnabled(true);
        btn_loin.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        return rootview;
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.btn_loin:
                // Only the password is validated here; the username is sent exactly as typed, even
                // when empty.
                String newPassword = edt_password.getText().toString();
                // For example "abcd" (4 characters) fails and shows the inline error, while
                // "abcde" passes on to the network check.
                if (!isValidPassword(newPassword)) {
                    setErrorMsg("Password length should be greater than 4", edt_password);
                } else {
                    if (CheckNetworkState.isNetworkAvailable(Eceb.getInstance().getActivityIsntanse())) {
                        // Kept in a field so onLoadComplete can hide it when the reply arrives.
                        dialog = new LoadingDialog(Eceb.getInstance().getActivityIsntanse());
                        List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
                        valuePairs.add(new BasicNameValuePair(
                                "username", edt_email_login.getText().toString()));
                        valuePairs.add(new BasicNameValuePair(
                                "password", edt_password.getText().toString()));
                        // The request runs off the UI thread, and the result comes back through
                        // onLoadComplete because this fragment registers itself as the listener.
                        BackupAsyncTask async = new BackupAsyncTask(valuePairs);
                        async.setOnLoadListener(this);
                        async.execute("https://203.0.113.10/~webuser/eceb/api/login");
                    } else {
                        Toast.makeText(Eceb.getInstance().getActivityIsntanse(), "Check your internet settings", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btn_register:
                // Replaces this screen with the registration form.
                Eceb.getInstance().getFlowInstanse().replace(new Fragment_Register(), true);
                break;
            default:
                break;
        }
    }

    //validating password length
    public boolean isValidPassword(String pass) {
        // Null, or any text of 4 characters or fewer, is rejected, so the shortest accepted
        // password has 5 characters.
        if (pass != null && pass.length() > 4) {
            return true;
        }
        return false;
    }

    /**
     * Wraps the message in a red span across its whole length so the EditText error popup shows
     * red text; being static, it needs no fragment instance.
     */
    public static void setErrorMsg(String msg, EditText edtViewId) {
        int ecolor = Color.RED; // whatever color you want
        ForegroundColorSpan fgcspan = new ForegroundColorSpan(ecolor);
        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(msg);
        ssbuilder.setSpan(fgcspan, 0, msg.length(), 0);
        edtViewId.setError(ssbuilder);
    }

    @Override
    public void onLoadComplete(String response) {
        // The loading dialog is hidden before parsing, so it closes even when the reply is not
        // valid JSON.
        dialog.hideDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws JSONException when keyCode or result is missing, which lands in the
            // catch below just like unparsable text.
            String keyCode = jsonObject.getString("keyCode");
            String resultMgs = jsonObject.getString("result");
            // 101 is the success code, compared as text ignoring case; the report screen is added
            // on top of this one rather than replacing it.
            if (keyCode.equalsIgnoreCase("101")) {
                Eceb.getInstance().getFlowInstanse().add(new Fragment_Report(), true);
            } else {
                // Any other code shows the server's message in a dialog that cannot be dismissed
                // by tapping outside it.
                DialogConfirmationSettings confirmationSettings = new DialogConfirmationSettings(Eceb
                        .getInstance().getActivityIsntanse());
                confirmationSettings.setCanceledOnTouchOutside(false);
                confirmationSettings.setMessage(resultMgs);
                confirmationSettings.show();
            }
        } catch (JSONException e) {
            // A malformed or incomplete reply is logged and reported with a toast, leaving the
            // user on the form to try again.
            e.printStackTrace();
            Toast.makeText(Eceb.getInstance().getActivityIsntanse(), "No valid answer from the server, please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
