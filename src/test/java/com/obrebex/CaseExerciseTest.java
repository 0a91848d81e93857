/*
 * Walks the case exercises under Robolectric, starting from the case list that setUp selects in
 * the drawer. Each test taps a case and ticks checklist items with the tick and count helpers. It
 * then presses Next and checks either the fragment shown next or the message read back with
 * dialogMessage. Calling tick again on a ticked item clears it, which the tests use to correct a
 * wrong choice.
 */
package com.obrebex;

import static com.obrebex.RolePlayTest.count;
import static com.obrebex.RolePlayTest.dialogMessage;
import static com.obrebex.RolePlayTest.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.obrebex.fragments.caseexercisesparts.CaseCheckListLayer1;
import com.obrebex.fragments.caseexercisesparts.CaseCheckListLayer2;
import com.obrebex.fragments.caseexercisesparts.CaseCheckListLayer3;
import com.obrebex.fragments.caseexercisesparts.CaseCheckListLayer4Essenytial;
import com.obrebex.fragments.caseexercisesparts.FragmentCheckListClapCase;
import com.obrebex.fragments.drawers.Fragment_CaseExercises;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaseExerciseTest {

    /**
     * The exact text of the refusal dialog, compared character for character, including the space
     * before the comma.
     */
    private static final String REFUSED = "Don't you think , you need to do anything else! Read up the study material and attempt again.";

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = TestApp.start();
        Eceb.getInstance().getDrawerInstanse(activity).setSelectionByResourceId(R.id.drawer_ecbc_caseexercise);
        // If the case list is not the page shown, every test stops here.
        assertTrue(TestApp.shown(activity) instanceof Fragment_CaseExercises);
    }

    /**
     * Looks the id up in whichever fragment is shown now, so it follows each page change made by
     * Next.
     */
    private View view(int id) {
        return TestApp.shown(activity).getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Ticks every item the current page reports through count.
     */
    private void tickAll() {
        int n = count(activity);
        for (int i = 0; i < n; i++) {
            tick(activity, i);
        }
    }

    @Test
    public void essentialCareCaseEndsOnClassificationWhereNormalIsRight() {
        view(R.id.caseessential).performClick();
        assertTrue(TestApp.shown(activity) instanceof CaseCheckListLayer1);
        assertEquals("Essential care for every baby", text(R.id.text_view_heading_text));
        tickAll();
        view(R.id.btn_next).performClick();
        assertTrue(TestApp.shown(activity) instanceof CaseCheckListLayer2);
        // only the first item is right here
        tick(activity, 0, 2);
        view(R.id.btn_next).performClick();
        assertEquals(REFUSED, dialogMessage());
        // Ticking item 2 again clears it, leaving only item 0, which the page accepts.
        tick(activity, 2);
        view(R.id.btn_next).performClick();
        assertTrue(TestApp.shown(activity) instanceof CaseCheckListLayer3);
        tickAll();
        view(R.id.btn_next).performClick();
        assertTrue(TestApp.shown(activity) instanceof CaseCheckListLayer4Essenytial);

        // The two drawables are compared by ConstantState because getDrawable can return a new
        // object each time while sharing one resource's state. assertNotSame ensures the later
        // checks can tell green from red.
        Drawable.ConstantState green = activity.getResources().getDrawable(R.drawable.border_green_normal).getConstantState();
        Drawable.ConstantState red = activity.getResources().getDrawable(R.drawable.border_red_normal).getConstantState();
        assertNotSame(green, red);
        View normal = view(R.id.normallinearlayout);
        View problem = view(R.id.problmlinearlayout);
        problem.performClick();
        assertSame(red, problem.getBackground().getConstantState());
        normal.performClick();
        assertSame(green, normal.getBackground().getConstantState());
        // Choosing normal clears the problem box's background, so only one choice stays marked.
        assertNull(problem.getBackground());
    }

    @Test
    public void dangerCaseRefusesTheWrongTickAndEndsOnCongratulation() {
        view(R.id.caseneonatedanger).performClick();
        // every sign ticked, "Rash on the face and chest" (3) among them
        tickAll();
        view(R.id.btn_next).performClick();
        assertTrue(TestApp.shown(activity) instanceof CaseCheckListLayer1);
        assertEquals(REFUSED, dialogMessage());
        // Clears items 3 and 5. That removes the wrong rash tick, but now item 5 is reported as
        // missing.
        tick(activity, 3, 5);
        view(R.id.btn_next).performClick();
        // "Rash on the face and chest" is rightly left unticked, so only the missed sign is named
        assertEquals("Don't you think , you need to Convulsions is also to be done. "
                + "Please refer to the reading material again", dialogMessage());
        // Re-ticking item 5 alone lets Next through, so that is the Convulsions item named above.
        tick(activity, 5);
        view(R.id.btn_next).performClick();
        assertTrue(TestApp.shown(activity) instanceof CaseCheckListLayer2);
        // Two more pages with every item ticked lead to the congratulation page.
        tickAll();
        view(R.id.btn_next).performClick();
        tickAll();
        view(R.id.btn_next).performClick();
        assertTrue(TestApp.shown(activity) instanceof FragmentCheckListClapCase);
        assertEquals("Neonate with Danger Sign", text(R.id.text_view_heading_text));
        assertTrue(text(R.id.txt_view_clap).startsWith("Wonderful , you identified this baby with danger signs"));
    }

    @Test
    public void missingTickIsNamedAndKeepsThePage() {
        // On the care case, ticking only items 0 and 2 leaves a required item unticked. Next then
        // stays on the first layer and names that item.
        view(R.id.casecare).performClick();
        tick(activity, 0, 2);
        view(R.id.btn_next).performClick();
        assertTrue(TestApp.shown(activity) instanceof CaseCheckListLayer1);
        assertEquals("Don't you think , you need to Maintain normal temperature is also to be done. "
                + "Please refer to the reading material again", dialogMessage());
    }
}
