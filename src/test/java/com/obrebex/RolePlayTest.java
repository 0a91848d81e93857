/*
 * Drives the role-play section through Robolectric: each test starts a fresh app, opens the
 * role-play drawer entry, clicks scenario buttons and checklist rows, and checks which fragment is
 * shown and what text or dialog appears. The static helpers tick, count and dialogMessage read the
 * checklist ListView of whatever fragment is shown, or the latest dialog, so tick and count only
 * work once a CheckList page is on screen. Back presses unwind the fragment stack, so each
 * scenario pass ends on the role-play menu again.
 */
package com.obrebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obrebex.fragments.drawers.Fragment_Roleplay;
import com.obrebex.fragments.essentialcare.Background_Knowledge;
import com.obrebex.fragments.essentialcare.PracticekeySkills;
import com.obrebex.fragments.roleplays.CheckList;
import com.obrebex.fragments.roleplays.FragmentCheckListClap;
import com.obrebex.fragments.roleplays.Fragment_roleplays_parts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RolePlayTest {

    /**
     * Scenario buttons on the role-play menu, in the same order as the congratulation prefixes in
     * the first test, so index s of one matches index s of the other.
     */
    private static final int[] SCENARIOS = {R.id.during_the_first_ninty_minutes, R.id.well_baby,
            R.id.baby_with_an_abnormal_temparature, R.id.baby_with_danger_sign};

    private MainActivity activity;

    @Before
    public void setUp() {
        // A new MainActivity for every test; selecting the drawer item by resource id swaps in the
        // role-play menu, which the assertion checks before any step runs.
        activity = TestApp.start();
        Eceb.getInstance().getDrawerInstanse(activity).setSelectionByResourceId(R.id.drawer_ecbc_roleplay);
        assertTrue(TestApp.shown(activity) instanceof Fragment_Roleplay);
    }

    /**
     * Reads a view by id from the fragment shown now; the cast throws if the id names a view that
     * is not a TextView.
     */
    private String text(int id) {
        return ((TextView) TestApp.shown(activity).getView().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        TestApp.shown(activity).getView().findViewById(id).performClick();
    }

    /** Taps the rows of the shown checklist whose positions are given, as a user ticks them. */
    static void tick(MainActivity activity, int... positions) {
        // getView with a null convertView builds a new row bound to position p, so each click
        // reaches that row's own checkable view, and a repeated position clicks the same row
        // again.
        ListView list = (ListView) TestApp.shown(activity).getView().findViewById(R.id.listChck);
        ListAdapter adapter = list.getAdapter();
        for (int p : positions) {
            adapter.getView(p, null, list).findViewById(R.id.checkListCkilk).performClick();
        }
    }

    /**
     * Number of rows in the shown checklist, used to tick every one of them.
     */
    static int count(MainActivity activity) {
        return ((ListView) TestApp.shown(activity).getView().findViewById(R.id.listChck)).getAdapter().getCount();
    }

    /**
     * Takes the most recent dialog Robolectric recorded, requires it to be showing and returns its
     * message text; with no dialog ever shown, the isShowing call throws NullPointerException.
     */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.txt_message_confrm_dialog)).getText().toString();
    }

    @Test
    public void eachScenarioShowsItsPagesAndAllTickedOpensItsCongratulation() {
        String[] congrats = {"Wonderful, now that the newborn assessment", "Congratulations you have managed the mother",
                "Congratulations , you managed this low birth weight", "Wonderful , you identified this baby"};
        // For each scenario: open it, visit the background and practice pages and come back, then
        // tick all n rows and expect a congratulation page whose text starts with congrats[s].
        for (int s = 0; s < SCENARIOS.length; s++) {
            click(SCENARIOS[s]);
            assertTrue(TestApp.shown(activity) instanceof Fragment_roleplays_parts);
            String title = text(R.id.text_view_lower_heading);
            click(R.id.btn_background);
            assertTrue(TestApp.shown(activity) instanceof Background_Knowledge);
            assertTrue(text(R.id.main_background_knolwedge).contains("background knowledge"));
            activity.onBackPressed();
            click(R.id.btn_practicekey);
            assertTrue(TestApp.shown(activity) instanceof PracticekeySkills);
            assertTrue(text(R.id.main_background_knolwedge).contains("practice key skills"));
            activity.onBackPressed();
            // The heading read before the two detours must be unchanged, which shows back returns
            // to the same parts page.
            assertEquals(title, text(R.id.text_view_lower_heading));

            click(R.id.btn_checklist);
            assertTrue(TestApp.shown(activity) instanceof CheckList);
            int n = count(activity);
            // One call per row, so positions 0 to n-1 each get exactly one click.
            for (int i = 0; i < n; i++) {
                tick(activity, i);
            }
            click(R.id.btn_next);
            assertTrue(TestApp.shown(activity) instanceof FragmentCheckListClap);
            assertTrue(text(R.id.txt_view_clap).startsWith(congrats[s]));
            // Three back presses leave the congratulation page, the checklist and the parts page,
            // so the next scenario starts from the menu.
            activity.onBackPressed();
            activity.onBackPressed();
            activity.onBackPressed();
            assertTrue(TestApp.shown(activity) instanceof Fragment_Roleplay);
        }
    }

    @Test
    public void untickedItemsAreNamedInTheDialog() {
        click(R.id.well_baby);
        click(R.id.btn_checklist);
        // all but "Begin immunizations" (4) and "Give parents guidance for home care" (6); 1 is ticked twice, so unticked
        tick(activity, 0, 1, 1, 2, 3, 5);
        click(R.id.btn_next);
        // With rows left unticked, next keeps the checklist shown and opens a dialog instead of
        // the congratulation page.
        assertTrue(TestApp.shown(activity) instanceof CheckList);
        // Missing items are joined by commas with no space, in row order: position 1, then 4, then
        // 6.
        assertEquals("Don't you think , you need to Maintain normal temperature,Begin immunizations,"
                + "Give parents guidance for home care is also to be done. Please refer to the reading material again",
                dialogMessage());
        // Confirming dismisses the dialog, so the latest recorded dialog is no longer showing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_confirm_dialog).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
