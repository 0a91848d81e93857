/*
 * Robolectric tests of the report form kept on the phone. They cover saving while offline, the
 * saved list, reopening a report, and uploading it to the ReportServer from TestApp.startServer.
 * They also cover the form's empty-field message, the duplicate-mobile check and the birth-date
 * picker. setUp saves the activity's active network and then clears it, so every test starts
 * offline; only the upload test puts the network back. The static helpers drive the form as a user
 * does and read the message from the latest confirm dialog.
 */
package com.obrebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obrebex.dboperations.DbOperations;
import com.obrebex.fragments.drawers.Fragment_Report;
import com.obrebex.fragments.drawers.Fragment_Report_Db_Updtae;
import com.obrebex.fragments.drawers.Fragment_Report_list;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import server.ReportServer;

/**
 * Reports kept on the phone: saved with no network, listed, opened again and uploaded to the
 * server stand-in (stubs/); the form's rules. Native graphics decode a missing photo as on a phone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportsOfflineTest {

    /**
     * The nine answer fields that each open a Yes/No confirm dialog, in the order fillReport taps
     * them.
     */
    static final int[] ANSWERS = {R.id.txt_skin_skin, R.id.txt_initiate, R.id.txt_provide_eye_care, R.id.txt_cord_core,
            R.id.txt_vitamin_k, R.id.txt_examine_baby, R.id.txt_immunised, R.id.txt_explained, R.id.txt_advied_signs};

    /**
     * Static and shared by every test: the server is started once before the class and stopped
     * after it. Its received reports add up across tests.
     */
    private static ReportServer stub;
    private MainActivity activity;
    /**
     * Kept so the upload test can bring the network back after setUp removed it.
     */
    private NetworkInfo online;

    @BeforeClass
    public static void startStub() throws Exception {
        stub = TestApp.startServer();
    }

    @AfterClass
    public static void stopStub() {
        TestApp.stopServer(stub);
    }

    @Before
    public void setUp() {
        activity = TestApp.start();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        online = connectivity.getActiveNetworkInfo();
        // With no active network info the app sees itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** Opens the report form as Login does on success. */
    static View openReportForm(MainActivity activity) {
        Eceb.getInstance().getFlowInstanse().add(new Fragment_Report(), true);
        // The form's view is returned, so callers can keep using it after later taps show other
        // pages.
        return TestApp.shown(activity).getView();
    }

    /** Fills every field as a user does: typing, the date picker, and Yes (OPV for immunised) in each dialog. */
    static void fillReport(View form, String first, String last, String mobile) {
        ((TextView) form.findViewById(R.id.edt_first_name)).setText(first);
        ((TextView) form.findViewById(R.id.edt_last_name)).setText(last);
        ((TextView) form.findViewById(R.id.edt_mobile)).setText(mobile);
        ((TextView) form.findViewById(R.id.edt_temperture)).setText("36.8");
        ((TextView) form.findViewById(R.id.edt_weigh_baby)).setText("2900");
        // The picker's positive button accepts the date it opened on.
        form.findViewById(R.id.edt_dob).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int id : ANSWERS) {
            form.findViewById(id).performClick();
            // Each answer opens a confirm dialog, and its Yes is pressed on the dialog shown last.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_confirm_dialog_yes).performClick();
        }
        // Pending main-looper work from all these clicks is run before the form is used.
        TestApp.idle(0);
    }

    /** The message of the dialog shown last. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // If the dialog shown last lacks txt_message_confrm_dialog, findViewById returns null and
        // this line throws NullPointerException.
        return ((TextView) dialog.findViewById(R.id.txt_message_confrm_dialog)).getText().toString();
    }

    static ListView openReportsList(MainActivity activity, View form) {
        form.findViewById(R.id.reports_button).performClick();
        // The cast throws if the reports button opened anything other than Fragment_Report_list.
        return (ListView) ((Fragment_Report_list) TestApp.shown(activity)).getView().findViewById(R.id.reportslist);
    }

    @Test
    public void savedWithoutPhotoIsListedOpensFilledInAndUploads() {
        View form = openReportForm(activity);
        fillReport(form, "Ann", "Lee", "5550101");
        String dob = ((TextView) form.findViewById(R.id.edt_dob)).getText().toString();
        // While offline, submitting only saves the report on the phone, and the dialog says so.
        form.findViewById(R.id.btn_upload_server).performClick();
        assertEquals("You have submitted the report successfully", dialogMessage());

        ListView list = openReportsList(activity, form);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Ann Lee", ((TextView) row.findViewById(R.id.draft_message_text)).getText().toString());
        // The row shows today's save date as dd-MM-yyyy, a different pattern from the d-M-yyyy
        // used in the birth-date field.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()),
                ((TextView) row.findViewById(R.id.txt_draftdate)).getText().toString());

        // Tapping the row opens Fragment_Report_Db_Updtae filled from the saved report.
        list.performItemClick(row, 0, 0);
        Fragment saved = TestApp.shown(activity);
        assertTrue(saved instanceof Fragment_Report_Db_Updtae);
        View v = saved.getView();
        assertEquals("Ann", ((TextView) v.findViewById(R.id.edt_first_name)).getText().toString());
        assertEquals("Lee", ((TextView) v.findViewById(R.id.edt_last_name)).getText().toString());
        assertEquals(dob, ((TextView) v.findViewById(R.id.edt_dob)).getText().toString());
        assertEquals("5550101", ((TextView) v.findViewById(R.id.edt_mobile)).getText().toString());
        assertEquals("36.8", ((TextView) v.findViewById(R.id.edt_temperture)).getText().toString());
        assertEquals("2900", ((TextView) v.findViewById(R.id.edt_weigh_baby)).getText().toString());
        assertEquals("Yes", ((TextView) v.findViewById(R.id.txt_skin_skin)).getText().toString());
        // Yes in the immunised dialog is stored and shown as OPV.
        assertEquals("OPV", ((TextView) v.findViewById(R.id.txt_immunised)).getText().toString());
        assertEquals("Yes", ((TextView) v.findViewById(R.id.txt_advied_signs)).getText().toString());

        // what the user corrects before uploading is what is sent
        ((TextView) v.findViewById(R.id.edt_first_name)).setText("Anna");
        ((TextView) v.findViewById(R.id.edt_weigh_baby)).setText("2950");
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online);
        // AsyncTasks now run inline on the calling thread, so the upload ends within the click and
        // the idle that follows.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Because reports on the shared server build up across tests, the count is read first and
        // the new report is read at that index.
        int before = stub.getReports().size();
        v.findViewById(R.id.btn_upload_server).performClick();
        TestApp.idle(0);
        // Edited values are sent under fname and weight, and the unchanged mobile under phone.
        assertEquals("Anna", stub.getReports().get(before).get("fname"));
        assertEquals("2950", stub.getReports().get(before).get("weight"));
        assertEquals("5550101", stub.getReports().get(before).get("phone"));
        assertEquals("Report submitted successfully", dialogMessage());
        // After a successful upload the local copy is removed. The list page is shown with
        // NoReports visible.
        assertTrue(DbOperations.getPostList().isEmpty());
        assertTrue(TestApp.shown(activity) instanceof Fragment_Report_list);
        assertEquals(View.VISIBLE, TestApp.shown(activity).getView().findViewById(R.id.NoReports).getVisibility());
    }

    @Test
    public void sameMobileIsRefusedAndNothingIsAdded() {
        View form = openReportForm(activity);
        fillReport(form, "Ann", "Lee", "5550101");
        form.findViewById(R.id.btn_upload_server).performClick();
        // The second submission of the same form reuses the first one's mobile, so it is refused.
        form.findViewById(R.id.btn_upload_server).performClick();
        assertEquals("Patient mobile number is already used", dialogMessage());
        // Only the first save is kept: the list still has one row.
        assertEquals(1, openReportsList(activity, form).getAdapter().getCount());
    }

    @Test
    public void birthDateIsPickedFromPastDays() {
        View form = openReportForm(activity);
        form.findViewById(R.id.edt_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar born = Calendar.getInstance();
        born.add(Calendar.DAY_OF_MONTH, -3);
        // A date three days back is set. Calendar and DatePicker both count months from zero, so
        // the month passes through unchanged.
        picker.getDatePicker().updateDate(born.get(Calendar.YEAR), born.get(Calendar.MONTH), born.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle(0);
        // The field shows day and month without zero padding.
        assertEquals(new SimpleDateFormat("d-M-yyyy").format(born.getTime()),
                ((TextView) form.findViewById(R.id.edt_dob)).getText().toString());
    }

    @Test
    public void emptyFieldsAreListedAndNothingIsSaved() {
        View form = openReportForm(activity);
        ((TextView) form.findViewById(R.id.edt_first_name)).setText("Ann");
        form.findViewById(R.id.btn_upload_server).performClick();
        String missing = dialogMessage();
        // With only the first name filled, every other empty field is listed, one line each, each
        // line ending in a newline.
        assertTrue(missing, missing.startsWith("-Patient lastname\n-Patient DOB\n-Patient mobile\n"));
        assertTrue(missing, missing.endsWith("-Immunised\n-Dangers signs explained\n-Follow up advised given\n"));
        // split drops the trailing empty string left by the last newline, so 14 is the number of
        // listed fields.
        assertEquals(14, missing.split("\n").length);

        openReportsList(activity, form);
        View shown = TestApp.shown(activity).getView();
        // Nothing was saved: NoReports is shown and the list is hidden.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.NoReports).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.list_view_all).getVisibility());
    }
}
