/*
 * Shows a sign-up form and sends the username, email and password to a remote registration
 * endpoint. On click, the email is checked against a pattern, both passwords against a minimum
 * length, and then the two passwords must match. Only after all of that, and only with a network
 * available, are the three fields posted through BackupAsyncTask. The JSON reply arrives in
 * onLoadComplete. A keyCode of 101 shows the server message in a dialog whose confirmation calls
 * confirmed, which backs out of this screen, while other codes show the message with no listener
 * attached. The loading dialog field is set in onClick and read in onLoadComplete.
 */
package com.obrebex.fragments.drawers;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.obrebex.dialogs.DialogConfirmationSettings;
import com.obrebex.dialogs.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

//Fragment for registering the user for E-ceb application
public class Fragment_Register extends Fragment implements View.OnClickListener, BackupAsyncTask.IOnLoadListener, DialogConfirmationSettings.IConfirmationListner {

    private EditText edt_username, edt_email_login, edt_password, edt_confirm_password;
    private TextView btn_registar;
    private LoadingDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_register, container, false);
        edt_username = (EditText) rootview.findViewById(R.id.edt_username);
        edt_email_login = (EditText) rootview.findViewById(R.id.edt_email_login);
        edt_password = (EditText) rootview.findViewById(R.id.edt_password);
        edt_confirm_password = (EditText) rootview.findViewById(R.id.edt_confirm_password);
        btn_registar = (TextView) rootview.findViewById(R.id.btn_registar);
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance()
                .getActivityIsntanse()).setSlidingEnabled(true);
        btn_registar.setOnClickListener(this);
        return rootview;
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.btn_registar:
                // All four fields are read up front; the username is never validated and is sent
                // as typed.
                String username = edt_username.getText().toString();
                String email = edt_email_login.getText().toString();
                String newPassword = edt_password.getText().toString();
                String confirmPassword = edt_confirm_password.getText().toString();
                // The checks run in order and stop at the first failure, so only one field gets an
                // error per click; for example, a bad email hides a short password's error until
                // the email is fixed.
                if (!isValidEmail(email)) {
                    setErrorMsg("email", edt_email_login);
                } else if (!isValidPassword(newPassword)) {
                    setErrorMsg("Password length should be greater than 4", edt_password);
                } else if (!isValidPassword(confirmPassword)) {
                    // The confirmation field gets only a length check here; whether it equals the
                    // password is tested in the else branch.
                    setErrorMsg("Invalid Password", edt_confirm_password);
                } else {
                    // Equality is compared only after both passwords pass the length rule, and a
                    // mismatch shows a long toast rather than an inline field error.
                    if (newPassword.equals(confirmPassword)) {
                        if (CheckNetworkState.isNetworkAvailable(Eceb.getInstance().getActivityIsntanse())) {
                            // Stored so onLoadComplete can hide it when the response arrives.
                            dialog = new LoadingDialog(Eceb.getInstance().getActivityIsntanse());
                            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
                            valuePairs.add(new BasicNameValuePair(
                                    "username", username));
                            valuePairs.add(new BasicNameValuePair(
                                    "email", email));
                            valuePairs.add(new BasicNameValuePair(
                                    "password", newPassword));
                            // Runs the post off the UI thread and reports back to onLoadComplete
                            // on this fragment.
                            BackupAsyncTask async = new BackupAsyncTask(valuePairs);
                            async.setOnLoadListener(this);
                            async.execute("https://203.0.113.10/~webuser/eceb/api/register");
                        } else {
                            Toast.makeText(Eceb.getInstance().getActivityIsntanse(), "Check your internet settings", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Confirm password should be same as password", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadComplete(String response) {
        // Hidden first so the loading indicator disappears on both the success path and the
        // parse-failure path.
        dialog.hideDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String keyCode = jsonObject.getString("keyCode");
            String resultMgs = jsonObject.getString("result");
            // On the success code 101 the dialog is wired to this fragment, so confirming it calls
            // confirmed and leaves the form.
            if (keyCode.equalsIgnoreCase("101")) {
                DialogConfirmationSettings confirmationSettings = new DialogConfirmationSettings(Eceb
                        .getInstance().getActivityIsntanse());
                confirmationSettings.setCanceledOnTouchOutside(false);
                confirmationSettings.setOnConfirmClickListner(this);
                confirmationSettings.setMessage(resultMgs);
                confirmationSettings.show();

            } else {
                // Failure codes show the server's message without a listener, keeping the user on
                // the form to correct the input and retry.
                DialogConfirmationSettings confirmationSettings = new DialogConfirmationSettings(Eceb
                        .getInstance().getActivityIsntanse());
                confirmationSettings.setCanceledOnTouchOutside(false);
                confirmationSettings.setMessage(resultMgs);
                confirmationSettings.show();
            }
        } catch (JSONException e) {
            // Reached when the response is not JSON or lacks either keyCode or result.
            e.printStackTrace();
            Toast.makeText(Eceb.getInstance().getActivityIsntanse(), "No valid answer from the server, please try again", Toast.LENGTH_SHORT).show();
        }
    }

    //validating password length
    public boolean isValidPassword(String pass) {
        // Accepts 5 or more characters; null, empty and 4-character input are all rejected.
        if (pass != null && pass.length() > 4) {
            return true;
        }
        return false;
    }

    //validating email id
    public boolean isValidEmail(String email) {
        String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Builds the same red-span error as the login screen: the whole message is coloured red before
     * it is set as the field's error.
     */
    public static void setErrorMsg(String msg, EditText edtViewId) {
        int ecolor = Color.RED; // whatever color you want
        ForegroundColorSpan fgcspan = new ForegroundColorSpan(ecolor);
        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(msg);
        ssbuilder.setSpan(fgcspan, 0, msg.length(), 0);
        edtViewId.setError(ssbuilder);
    }

    @Override
    public void confirmed() {
        // Called from the success dialog; it sends a back press to the host activity, so the
        // activity's own back handling takes the user away from this form.
        Eceb.getInstance().getActivityIsntanse().onBackPressed();
    }
}
