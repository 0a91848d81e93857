/*
 * Robolectric tests of the Continue skin-to-skin quiz and of the fill-in exercises reached from
 * Classify and Essential care. The helpers look views up in whatever fragment TestApp.shown
 * currently reports, so they follow the screen as taps move it on. The quiz test walks all four
 * questions, checking the borders, the one-second advance, the score board, the e-mail intent and
 * Continue. Two tests check leaving or recreating mid-quiz. The last test drives each exercise's
 * field colouring and its Hint button.
 */
package com.obrebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.obrebex.fragments.drawers.FragmentHomePage;
import com.obrebex.fragments.essentialcare.Continue_skin_to_skin;
import com.obrebex.fragments.essentialcare.FragmentQuestionAnswer;
import com.obrebex.fragments.essentialcare.FragmentScoreBoard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = TestApp.start();
    }

    private TextView view(int id) {
        // The lookup is repeated on every call, so a call after a screen change sees the new page.
        // The cast to TextView also covers EditText fields.
        return (TextView) TestApp.shown(activity).getView().findViewById(id);
    }

    private boolean drawn(int id, int drawable) {
        // Drawables loaded from the same resource share one ConstantState. Identity of the states
        // therefore shows which border resource is drawn.
        return view(id).getBackground().getConstantState()
                == activity.getResources().getDrawable(drawable).getConstantState();
    }

    /** Opens the quiz of Continue skin-to-skin and returns the fragment shown. */
    private Fragment openQuiz() {
        // The order is required: Essential care through the drawer, then the topic list, the
        // topic, and its review button. The fragment returned is the one that last tap opened.
        Eceb.getInstance().getDrawerInstanse(activity).setSelectionByResourceId(R.id.drawer_ecbc_essentialcare);
        TestApp.tap(activity, R.id.essential_care_for_everybaby);
        TestApp.tap(activity, R.id.continue_skin_skin);
        return TestApp.tap(activity, R.id.review_key_knowledge);
    }

    @Test
    public void quizScoresEachTapAndEndsOnTheScoreBoard() {
        assertTrue(openQuiz() instanceof FragmentQuestionAnswer);

        // quizs/Sick_to_Sick.json lists question 2 first: questions come in ques_no order
        assertEquals("1", view(R.id.txt_view_ques_no).getText().toString());
        assertTrue(view(R.id.txt_view_question).getText().toString().startsWith("What is done first"));
        assertEquals("Dry the baby thoroughly", view(R.id.txt_view_second_option).getText().toString());

        // A right answer gets a green border and a selected check box. A second later question 2
        // appears with that option back to blue and unchecked, so the styling is cleared between
        // questions.
        TestApp.tap(activity, R.id.linear_second_option); // right
        assertTrue(drawn(R.id.txt_view_second_option, R.drawable.border_green_curved));
        assertTrue(view(R.id.check_box_second).isSelected());
        TestApp.idle(1000);
        assertEquals("2", view(R.id.txt_view_ques_no).getText().toString());
        assertTrue(drawn(R.id.txt_view_second_option, R.drawable.border_blue_curved));
        assertFalse(view(R.id.check_box_second).isSelected());

        TestApp.tap(activity, R.id.linear_third_option); // wrong: the right one (1) is shown too
        assertTrue(drawn(R.id.txt_view_third_option, R.drawable.border_red_curved));
        // A wrong tap marks the tapped option red and also marks the right option, the first,
        // green.
        assertTrue(drawn(R.id.txt_view_first_option, R.drawable.border_green_curved));
        TestApp.idle(1000);
        TestApp.tap(activity, R.id.linear_third_option); // right
        TestApp.idle(1000);
        // Question 3 was answered right, so the page now shows question 4, the last.
        assertEquals("4", view(R.id.txt_view_ques_no).getText().toString());
        // The last answer opens the score board at once, with no one-second wait.
        assertTrue(TestApp.tap(activity, R.id.linear_second_option) instanceof FragmentScoreBoard); // wrong, last

        // Questions 1 and 3 were right and 2 and 4 wrong, giving 2 and 2. The total score equals
        // the right count, so a wrong answer takes nothing off.
        assertEquals("2", view(R.id.txt_view_correct_ans).getText().toString());
        assertEquals("2", view(R.id.txt_view_wrong_ans).getText().toString());
        assertEquals("2", view(R.id.txt_view_total_score).getText().toString());
        // the time is the wall clock's; its mm:ss form is checked on a known length
        assertTrue(view(R.id.txt_view_elapsed_time).getText().toString().matches("00:0\\d"));
        // Worked case: 125000 ms is 125 s, that is 2 minutes and 5 seconds, shown zero-padded as
        // "02:05". The elapsed-time pattern above thus also means the run took under ten seconds.
        assertEquals("02:05", new FragmentQuestionAnswer().milisecToMinSec(125000));

        TestApp.tap(activity, R.id.txt_view_email_score);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mail body holds the four score lines in this order, joined by newlines and ending
        // with the time as shown on screen.
        assertEquals("Correct Answers: 2\nWrong Answers: 2\nTotal Score: 2\nElapsed Time: "
                + view(R.id.txt_view_elapsed_time).getText(), mail.getStringExtra(Intent.EXTRA_TEXT));
        // Continue leaves the quiz too, back to the topic
        assertTrue(TestApp.tap(activity, R.id.txt_view_continue) instanceof Continue_skin_to_skin);
    }

    @Test
    public void leavingTheQuizRightAfterAnAnswerIsSafe() {
        openQuiz();
        // The answer is tapped and back pressed while the one-second advance is still pending.
        // Running that second afterwards must not crash and must leave the topic page shown.
        TestApp.tap(activity, R.id.linear_second_option);
        activity.onBackPressed();
        TestApp.idle(1000); // the next question was due now
        assertTrue(TestApp.shown(activity) instanceof Continue_skin_to_skin);
    }

    @Test
    public void turningThePhoneInTheQuizIsSafe() {
        openQuiz();
        activity.recreate();
        TestApp.idle(0);
        // recreate replaces the instance, so the field is pointed at the new activity that Eceb
        // holds. view() and TestApp.shown then read the new screen.
        activity = (MainActivity) Eceb.getInstance().getActivityIsntanse();
        // the quiz is made again from its saved state, then the app opens on the home page
        assertTrue(TestApp.shown(activity) instanceof FragmentHomePage);
    }

    /**
     * In each exercise a field's own answer typed key by key turns blue, one letter more red, and
     * another answer stays not blue; Hint shows the answers for a second and the screen keeps going.
     */
    @Test
    public void exercisesTakeEachFieldsOwnAnswerTypedKeyByKeyAndHintShowsAnswersForASecond() {
        int classify = R.id.drawer_ecbc_classify, care = R.id.drawer_ecbc_essentialcare, review = R.id.review_key_knowledge;
        // Each row gives the drawer item and three taps that reach the exercise, then the field
        // under test with its answer, then another field and the text it gets.
        Object[][] exercises = { // how to open it, field and its answer, another field and what it gets
                {classify, R.id.dangerlinearlayout, R.id.seek_advanced_care, review, R.id.edt_fluids, "fluids", R.id.edt_oxygen, "fluids"},
                {classify, R.id.problemlinearlayout, R.id.express_breast_milk, review, R.id.edt_water, "water", R.id.edt_hands, "water"},
                {classify, R.id.dangerlinearlayout, R.id.identify_danger_sign, review, R.id.edt_anibotic, "antibiotic", R.id.edt_stimulated, "infections"},
                {classify, R.id.normallinearlayout, R.id.reasses_baby, review, R.id.edt_bleeding, "bleeding", R.id.edt_tempuratue, "examination"},
                {classify, R.id.problemlinearlayout, R.id.improve_thermal_care, review, R.id.edt_covered, "covered", R.id.edt_clothes, "covered"},
                {classify, R.id.normallinearlayout, R.id.immunize, review, R.id.edt_oral, "oral polio", R.id.edt_bcg, "hepatitis B"},
                {care, R.id.essential_care_for_everybaby, R.id.initiate_breastfeeding, R.id.initiate_review_key_knowledge, R.id.edt_diarrhea, "diarrhea", R.id.edt_contract, "diarrhea"},
                {care, R.id.assess, R.id.measure_temparature, review, R.id.edt_armpit, "armpit", R.id.edt_birth, "death"},
                {classify, R.id.problemlinearlayout, R.id.prolong_skin_to_skin_care, review, R.id.edt_tempurature, "temperature", R.id.edt_hours, "breast feeding"},
        };
        int blue = activity.getResources().getColor(R.color.blue);
        int red = activity.getResources().getColor(R.color.red);
        for (Object[] e : exercises) {
            // The simple name of the fragment the last tap opens labels every failure message, so
            // a failing row can be identified.
            Eceb.getInstance().getDrawerInstanse(activity).setSelectionByResourceId((Integer) e[0]);
            TestApp.tap(activity, (Integer) e[1]);
            TestApp.tap(activity, (Integer) e[2]);
            String name = TestApp.tap(activity, (Integer) e[3]).getClass().getSimpleName();
            EditText field = (EditText) view((Integer) e[4]);
            // The answer is appended one character at a time, so the field reacts to each
            // keystroke as under real typing rather than to a single setText.
            for (char key : ((String) e[5]).toCharArray()) {
                field.append(String.valueOf(key));
            }
            assertEquals(name, blue, field.getCurrentTextColor());
            // One extra letter turns the field red, so the match is exact, not a prefix: "fluids"
            // is blue, "fluidss" red.
            field.append("s");
            assertEquals(name, red, field.getCurrentTextColor());
            EditText other = (EditText) view((Integer) e[6]);
            other.setText((String) e[7]);
            // The other field gets either the first field's answer or a word from elsewhere, and
            // it must not turn blue. Each field is thus checked against its own answer only.
            assertNotEquals(name, blue, other.getCurrentTextColor());

            long tapped = System.nanoTime();
            view(R.id.btn_hint).performClick();
            // The click must return within half a second of real time, and the field's hint must
            // then be its answer.
            assertTrue(name, System.nanoTime() - tapped < 500_000_000L);
            assertEquals(name, e[5], field.getHint().toString());
            // Main-looper time is run 100 ms at a time until the hint is cleared. Each step must
            // take under half a second of real time, and the whole wait must stay under five
            // seconds.
            while (field.getHint().length() > 0) {
                long idled = System.nanoTime();
                TestApp.idle(100);
                assertTrue(name + " froze", System.nanoTime() - idled < 500_000_000L);
                assertTrue(name, System.nanoTime() - tapped < 5_000_000_000L);
            }
            // At least one real second must pass before the hint is cleared, so the answers stay
            // visible for that long.
            assertTrue(name, System.nanoTime() - tapped >= 1_000_000_000L);
        }
    }
}
