/*
 * Shows one locally saved newborn-care report and uploads it to the server, then deletes the local
 * copy once the server accepts it. onCreateView loads the report whose id arrives under the
 * "reportId" argument, fills the edit fields and checklist labels, and Base64-encodes its picture.
 * A tap on the upload button checks connectivity, packs the form into name/value pairs and hands
 * them to BackupAsyncTask, which reports back through onLoadComplete. updateId, the cached
 * checklist strings and imageEncode are set in onCreateView and read by the later callbacks, so
 * the view must be created before either of them runs.
 */
package com.obrebex.fragments.drawers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrebex.Eceb;
import com.obrebex.R;
import com.obrebex.adapter.itemproperty.ReportsItems;
import com.obrebex.asyntask.BackupAsyncTask;
import com.obrebex.asyntask.CheckNetworkState;
import com.obrebex.dboperations.DbOperations;
import com.obrebex.dialogs.DialogConfirmationSettings;
import com.obrebex.dialogs.LoadingDialog;
import com.obrebex.navigationdrawer.RoundedImageView;
import com.valnelin.camera.lib.CameraFragment;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener and as the upload task's load listener, so both the button tap
 * and the server reply come back into this same instance.
 */
public class Fragment_Report_Db_Updtae extends CameraFragment implements View.OnClickListener, BackupAsyncTask.IOnLoadListener {

    /**
     * Row id from the "reportId" argument. It is used to load the report and, after a successful
     * upload, to delete it. It stays 0 when no arguments were given.
     */
    private int updateId;

    private LinearLayout liner_camera;
    private TextView btn_upload_server;
    private RoundedImageView imageView;
    private Bitmap bitmap_image;
    private EditText edt_first_name, edt_last_name, edt_dob, edt_mobile, edt_temperture, edt_weigh_baby;
    private TextView txt_skin_skin, txt_initiate, txt_provide_eye_care, txt_cord_core, txt_vitamin_k, txt_examine_baby, txt_immunised, txt_explained, txt_advied_signs;
    private String str_first_name, str_last_name, str_dob, str_mobile, str_temperture, str_weigh_baby;
    private String str_skin_skin, str_initiate, str_provide_eye_care, str_cord_core, str_vitamin_k, str_examine_baby, str_immunised, str_explained, str_advied_signs;

    private LoadingDialog dialog;
    private String formattedDate;
    public ReportsItems report;

    /**
     * Base64 JPEG of the report picture, built once in onCreateView. It stays null when the
     * picture file cannot be decoded, and it is sent in that state.
     */
    private String imageEncode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_report_db, container, false);
        liner_camera = (LinearLayout) rootview.findViewById(R.id.liner_camera);
        imageView = (RoundedImageView) rootview.findViewById(R.id.img_picture);
        edt_first_name = (EditText) rootview.findViewById(R.id.edt_first_name);
        edt_last_name = (EditText) rootview.findViewById(R.id.edt_last_name);
        edt_dob = (EditText) rootview.findViewById(R.id.edt_dob);
        edt_mobile = (EditText) rootview.findViewById(R.id.edt_mobile);
        edt_temperture = (EditText) rootview.findViewById(R.id.edt_temperture);
        edt_weigh_baby = (EditText) rootview.findViewById(R.id.edt_weigh_baby);

        btn_upload_server = (TextView) rootview.findViewById(R.id.btn_upload_server);

        txt_skin_skin = (TextView) rootview.findViewById(R.id.txt_skin_skin);
        txt_initiate = (TextView) rootview.findViewById(R.id.txt_initiate);
        txt_provide_eye_care = (TextView) rootview.findViewById(R.id.txt_provide_eye_care);
        txt_cord_core = (TextView) rootview.findViewById(R.id.txt_cord_core);
        txt_vitamin_k = (TextView) rootview.findViewById(R.id.txt_vitamin_k);
        txt_examine_baby = (TextView) rootview.findViewById(R.id.txt_examine_baby);
        txt_immunised = (TextView) rootview.findViewById(R.id.txt_immunised);
        txt_explained = (TextView) rootview.findViewById(R.id.txt_explained);
        txt_advied_signs = (TextView) rootview.findViewById(R.id.txt_advied_signs);


        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(true);
        Bundle bundle = getArguments();  //get arguments
        // Without arguments nothing is loaded: the fields stay empty and the cached strings stay
        // null, so an upload would send nulls for the checklist keys.
        if (bundle != null) {
            updateId = bundle.getInt("reportId");
            report = DbOperations.getReportListDB(updateId);
            str_first_name = report.getPatientFname();
            str_last_name = report.getPatientLname();
            str_dob = report.getPatientDOB();
            str_mobile = report.getPatientmobile();

            // The checklist answers are kept in fields because onClick sends these cached values,
            // not the label text. The six edit texts, by contrast, are read again at click time,
            // so the user's edits to them are uploaded.
            str_skin_skin = report.getPatientskintoskin();
            str_initiate = report.getPatientInitiate();
            str_provide_eye_care = report.getPatienteyeCare();
            str_cord_core = report.getPatientcordCare();
            str_vitamin_k = report.getPatientVitamin();
            str_examine_baby = report.getPatientExamBaby();
            str_temperture = report.getPatientTemp();
            str_weigh_baby = report.getPatientweighBaby();
            str_immunised = report.getPatientImmunised();
            str_explained = report.getPatientExplained();
            str_advied_signs = report.getPatientAdvised();

            // decodeFile returns null for a missing or unreadable path, which leaves the image
            // view empty. The null check below then skips encoding, so imageEncode stays null.
            bitmap_image = BitmapFactory.decodeFile(report.getPatientPicture());
            imageView.setImageBitmap(bitmap_image);
            if (bitmap_image != null) {
                imageEncode = imageBase64conversion(report.getPatientPicture());
            }

            edt_first_name.setText(str_first_name);
            edt_last_name.setText(str_last_name);
            edt_dob.setText(str_dob);
            edt_mobile.setText(str_mobile);
            edt_temperture.setText(str_temperture);
            edt_weigh_baby.setText(str_weigh_baby);

            txt_advied_signs.setText(str_advied_signs);
            txt_cord_core.setText(str_cord_core);
            txt_examine_baby.setText(str_examine_baby);
            txt_explained.setText(str_explained);
            txt_immunised.setText(str_immunised);
            txt_initiate.setText(str_initiate);
            txt_provide_eye_care.setText(str_provide_eye_care);
            txt_skin_skin.setText(str_skin_skin);
            txt_vitamin_k.setText(str_vitamin_k);
        }

        btn_upload_server.setOnClickListener(this);
        return rootview;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.btn_upload_server:
                // Offline, only a toast is shown and nothing is kept for a later retry.
                if (CheckNetworkState.isNetworkAvailable(Eceb.getInstance().getActivityIsntanse())) {
                    // The dialog built here is the one onLoadComplete hides, so that callback
                    // relies on this branch having run first.
                    dialog = new LoadingDialog(Eceb.getInstance().getActivityIsntanse());
                    Calendar c = Calendar.getInstance();
                    // The format uses the device's default time zone and a 24-hour clock. The
                    // result is sent under the created_by key.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    formattedDate = df.format(c.getTime());
                    List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
                    // The keys are the server's field names, and several differ from the local
                    // names. For example, the skin-to-skin answer goes out as monitor_breath and
                    // the explained answer as danger_status.
                    valuePairs.add(new BasicNameValuePair("fname", edt_first_name.getText().toString()));
                    valuePairs.add(new BasicNameValuePair("lname", edt_last_name.getText().toString()));
                    valuePairs.add(new BasicNameValuePair("birthdate", edt_dob.getText().toString()));
                    valuePairs.add(new BasicNameValuePair("phone", edt_mobile.getText().toString()));
                    valuePairs.add(new BasicNameValuePair("monitor_breath", str_skin_skin));
                    valuePairs.add(new BasicNameValuePair("breast_feeding", str_initiate));
                    valuePairs.add(new BasicNameValuePair("eye_care", str_provide_eye_care));
                    valuePairs.add(new BasicNameValuePair("cord_care", str_cord_core));
                    valuePairs.add(new BasicNameValuePair("vitamin", str_vitamin_k));
                    valuePairs.add(new BasicNameValuePair("examine", str_examine_baby));
                    valuePairs.add(new BasicNameValuePair("temperature", edt_temperture.getText().toString()));
                    valuePairs.add(new BasicNameValuePair("weight", edt_weigh_baby.getText().toString()));
                    valuePairs.add(new BasicNameValuePair("immunised", str_immunised));
                    valuePairs.add(new BasicNameValuePair("danger_status", str_explained));
                    valuePairs.add(new BasicNameValuePair("follow_advise", str_advied_signs));
                    valuePairs.add(new BasicNameValuePair("created_by", formattedDate));
                    valuePairs.add(new BasicNameValuePair("profilePicture", imageEncode));
                    // The task receives the pairs now and the endpoint in execute. Its response
                    // string comes back through onLoadComplete.
                    BackupAsyncTask async = new BackupAsyncTask(valuePairs);
                    async.setOnLoadListener(this);
                    async.execute("https://203.0.113.10/~appuser/eceb/api/insertReport");
                } else {
                    Toast.makeText(Eceb.getInstance().getActivityIsntanse(), "Check your internet settings", Toast.LENGTH_SHORT).show();
                }
                break;


        }

    }

    @Override
    public void onLoadComplete(String response) {
        dialog.hideDialog();
        try {
            // The response must be a JSON object holding the keys keyCode and result. A non-JSON
            // body or a missing key throws JSONException, which ends in the toast below.
            JSONObject jsonObject = new JSONObject(response);
            String keyCode = jsonObject.getString("keyCode");
            String resultMgs = jsonObject.getString("result");
            // Only keyCode "101" counts as success: the local report is deleted, the server
            // message is shown, and a back press leaves this screen so the list can reload. Any
            // other code shows the message and keeps the report for another try.
            if (keyCode.equalsIgnoreCase("101")) {
                DbOperations.deleteUser(updateId);
                DialogConfirmationSettings confirmationSettings = new DialogConfirmationSettings(Eceb.getInstance().getActivityIsntanse());
                confirmationSettings.setCanceledOnTouchOutside(false);
                confirmationSettings.setMessage(resultMgs);
                confirmationSettings.show();
                Eceb.getInstance().getActivityIsntanse().onBackPressed();
            } else {
                DialogConfirmationSettings confirmationSettings = new DialogConfirmationSettings(Eceb.getInstance().getActivityIsntanse());
                confirmationSettings.setCanceledOnTouchOutside(false);
                confirmationSettings.setMessage(resultMgs);
                confirmationSettings.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(Eceb.getInstance().getActivityIsntanse(), "No valid answer from the server, please try again", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Decodes the file, re-compresses it in memory as JPEG at quality 100, and returns the bytes
     * as Base64 with the DEFAULT flag, which inserts line breaks. The caller invokes it only after
     * the same path has decoded successfully, since a null bitmap would fail at compress.
     */
    public String imageBase64conversion(String filepath) {
        Bitmap bmImage = BitmapFactory.decodeFile(filepath);
        ByteArrayOutputStream bytearrayImage = new ByteArrayOutputStream();
        bmImage.compress(Bitmap.CompressFormat.JPEG, 100, bytearrayImage);
        return Base64.encodeToString(bytearrayImage.toByteArray(), Base64.DEFAULT);

    }
}
