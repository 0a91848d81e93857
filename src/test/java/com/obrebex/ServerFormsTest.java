/*
 * Exercises the register, login and report-upload screens end to end against a ReportServer
 * running in the same JVM on 127.0.0.1. The server starts once for the class, and its address is
 * set as a system property before any activity starts, so every test's app talks to it; users and
 * reports it stores persist across the tests of the class. Each test starts on the login page,
 * types into fields of the shown fragment, taps buttons and then runs the main looper, so the HTTP
 * answer is handled before assertions read dialogs, toasts or field errors.
 */
package com.obrebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.obrebex.dboperations.DbOperations;
import com.obrebex.fragments.drawers.Fragment_Login;
import com.obrebex.fragments.drawers.Fragment_Register;
import com.obrebex.fragments.drawers.Fragment_Report;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.ReportServer;

/** Register, Login and sending reports, against the server stand-in (stubs/) on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ServerFormsTest {

    /**
     * Shared by all tests of the class; since its stored reports and users accumulate, tests
     * compare report counts with a before value and each test uses its own e-mail.
     */
    private static ReportServer stub;
    private MainActivity activity;
    /**
     * The activity's ConnectivityManager; its Robolectric shadow lets a test remove the active
     * network.
     */
    private ConnectivityManager connectivity;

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
        connectivity = activity.getSystemService(ConnectivityManager.class);
        // the post runs when it is started; its answer comes back through the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Every test starts on the login fragment opened from the drawer.
        Eceb.getInstance().getDrawerInstanse(activity).setSelectionByResourceId(R.id.drawer_ecbc_login);
    }

    private View shownView() {
        return TestApp.shown(activity).getView();
    }

    /**
     * Sets the text directly, with no key events, and returns the field so its error can be read
     * afterwards.
     */
    private View type(int id, String text) {
        TextView field = shownView().findViewById(id);
        field.setText(text);
        return field;
    }

    /**
     * Clicks, then runs due main-looper tasks, so a posted result and any dialog or fragment
     * change are in place before the next read.
     */
    private void tap(int id) {
        shownView().findViewById(id).performClick();
        TestApp.idle(0);
    }

    /**
     * Null when the field has no error, otherwise the error text as a String, so assertEquals and
     * assertNull can compare it.
     */
    private static String error(View field) {
        CharSequence error = ((TextView) field).getError();
        return error == null ? null : error.toString();
    }

    /**
     * The username is the same every time; only e-mail, password and confirmation vary between
     * calls.
     */
    private void register(String email, String password, String confirm) {
        type(R.id.edt_username, "Ann");
        type(R.id.edt_email_login, email);
        type(R.id.edt_password, password);
        type(R.id.edt_confirm_password, confirm);
        tap(R.id.btn_registar);
    }

    private void login(String email, String password) {
        type(R.id.edt_email_login, email);
        type(R.id.edt_password, password);
        tap(R.id.btn_loin);
    }

    /**
     * Confirms the latest dialog and runs the looper, after which the app has moved on; after a
     * successful registration that is the login page.
     */
    private void okDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_confirm_dialog).performClick();
        TestApp.idle(0);
    }

    @Test
    public void newUserRegistersThenLogsInToTheReportForm() {
        // btn_register on the login page opens the registration form; btn_registar on that form
        // submits it.
        tap(R.id.btn_register);
        assertTrue(TestApp.shown(activity) instanceof Fragment_Register);
        register("ann@example.org", "secret1", "secret1");
        assertEquals("You have registered successfully, please login", ReportsOfflineTest.dialogMessage());
        okDialog();
        assertTrue(TestApp.shown(activity) instanceof Fragment_Login);

        login("ann@example.org", "secret1");
        assertTrue(TestApp.shown(activity) instanceof Fragment_Report);
    }

    @Test
    public void registerRefusals() {
        tap(R.id.btn_register);
        // These refusals are decided in the app: an e-mail without @ sets the error "email", a
        // 3-character password sets the length error, and mismatched passwords only raise a toast,
        // so no dialog exists yet.
        register("ann.example.org", "secret1", "secret1");
        assertEquals("email", error(shownView().findViewById(R.id.edt_email_login)));
        register("bob@example.org", "abc", "abc");
        assertEquals("Password length should be greater than 4", error(shownView().findViewById(R.id.edt_password)));
        register("bob@example.org", "secret1", "secret2");
        assertEquals("Confirm password should be same as password", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // A valid registration stores this e-mail; registering it again from a new form gets the
        // server's taken answer, and after confirming, the register form stays shown.
        register("bob@example.org", "secret1", "secret1");
        okDialog();
        tap(R.id.btn_register);
        register("bob@example.org", "other11", "other11");
        assertEquals("This email is already registered", ReportsOfflineTest.dialogMessage());
        okDialog();
        assertTrue(TestApp.shown(activity) instanceof Fragment_Register);
    }

    @Test
    public void loginRefusals() {
        // No account exists for this e-mail: the short password is stopped locally, while the
        // well-formed one reaches the server and gets the failure dialog.
        login("carl@example.org", "abc");
        assertEquals("Password length should be greater than 4", error(shownView().findViewById(R.id.edt_password)));
        login("carl@example.org", "wrong12");
        assertEquals("Email or password is wrong", ReportsOfflineTest.dialogMessage());
        assertTrue(TestApp.shown(activity) instanceof Fragment_Login);

        // With no active network, the same login is refused with a toast instead of a server
        // answer.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        login("carl@example.org", "wrong12");
        assertEquals("Check your internet settings", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportSentOnlineIsStoredByTheServer() {
        // The form is opened and filled by ReportsOfflineTest helpers; breath monitoring,
        // immunisation and weight are not passed here, so their expected values below come from
        // what fillReport sets.
        View form = ReportsOfflineTest.openReportForm(activity);
        ReportsOfflineTest.fillReport(form, "Dan", "Roe", "5550202");
        // Counting first lets the test find its own report at index before, however many earlier
        // tests stored.
        int before = stub.getReports().size();
        form.findViewById(R.id.btn_upload_server).performClick();
        TestApp.idle(0);

        assertEquals(before + 1, stub.getReports().size());
        // The server keeps each posted form as received, so the map keys are the form field names
        // the app sends.
        Map<String, String> sent = stub.getReports().get(before);
        assertEquals("Dan", sent.get("fname"));
        assertEquals("5550202", sent.get("phone"));
        assertEquals("Yes", sent.get("monitor_breath"));
        assertEquals("OPV", sent.get("immunised"));
        assertEquals("2900", sent.get("weight"));
        assertEquals("Report submitted successfully", ReportsOfflineTest.dialogMessage());
        // After a successful upload the app returns to the login page and its local list of
        // pending posts is empty.
        assertTrue(TestApp.shown(activity) instanceof Fragment_Login);
        assertTrue(DbOperations.getPostList().isEmpty());
    }
}
