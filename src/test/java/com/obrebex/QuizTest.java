package com.obrebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obrebex.fragments.essentialcare.Continue_skin_to_skin;
import com.obrebex.fragments.essentialcare.FragmentQuestionAnswer;
import com.obrebex.fragments.essentialcare.FragmentScoreBoard;
import com.obrebex.fragments.essentialcare.ReviewKeyKnowledgeBabyForThermalCare;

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
        return (TextView) TestApp.shown(activity).getView().findViewById(id);
    }

    private boolean drawn(int id, int drawable) {
        return view(id).getBackground().getConstantState()
                == activity.getResources().getDrawable(drawable).getConstantState();
    }

    @Test
    public void quizScoresEachTapAndEndsOnTheScoreBoard() {
        Eceb.getInstance().getDrawerInstanse(activity).setSelectionByResourceId(R.id.drawer_ecbc_essentialcare);
        TestApp.tap(activity, R.id.essential_care_for_everybaby);
        TestApp.tap(activity, R.id.continue_skin_skin);
        assertTrue(TestApp.tap(activity, R.id.review_key_knowledge) instanceof FragmentQuestionAnswer);

        // quizs/Sick_to_Sick.json lists question 2 first: questions come in ques_no order
        assertEquals("1", view(R.id.txt_view_ques_no).getText().toString());
        assertTrue(view(R.id.txt_view_question).getText().toString().startsWith("What is done first"));
        assertEquals("Dry the baby thoroughly", view(R.id.txt_view_second_option).getText().toString());

        TestApp.tap(activity, R.id.linear_second_option); // right
        assertTrue(drawn(R.id.txt_view_second_option, R.drawable.border_green_curved));
        assertTrue(view(R.id.check_box_second).isSelected());
        TestApp.idle(1000);
        assertEquals("2", view(R.id.txt_view_ques_no).getText().toString());
        assertTrue(drawn(R.id.txt_view_second_option, R.drawable.border_blue_curved));
        assertFalse(view(R.id.check_box_second).isSelected());

        TestApp.tap(activity, R.id.linear_third_option); // wrong: the right one (1) is shown too
        assertTrue(drawn(R.id.txt_view_third_option, R.drawable.border_red_curved));
        assertTrue(drawn(R.id.txt_view_first_option, R.drawable.border_green_curved));
        TestApp.idle(1000);
        TestApp.tap(activity, R.id.linear_third_option); // right
        TestApp.idle(1000);
        assertEquals("4", view(R.id.txt_view_ques_no).getText().toString());
        assertTrue(TestApp.tap(activity, R.id.linear_second_option) instanceof FragmentScoreBoard); // wrong, last

        assertEquals("2", view(R.id.txt_view_correct_ans).getText().toString());
        assertEquals("2", view(R.id.txt_view_wrong_ans).getText().toString());
        assertEquals("2", view(R.id.txt_view_total_score).getText().toString());
        // the time is the wall clock's; its mm:ss form is checked on a known length
        assertTrue(view(R.id.txt_view_elapsed_time).getText().toString().matches("00:0\\d"));
        assertEquals("02:05", new FragmentQuestionAnswer().milisecToMinSec(125000));

        TestApp.tap(activity, R.id.txt_view_email_score);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Correct Answers: 2\nWrong Answers: 2\nTotal Score: 2\nElapsed Time: "
                + view(R.id.txt_view_elapsed_time).getText(), mail.getStringExtra(Intent.EXTRA_TEXT));
        // Continue leaves the quiz too, back to the topic
        assertTrue(TestApp.tap(activity, R.id.txt_view_continue) instanceof Continue_skin_to_skin);
    }

    @Test
    public void exerciseTurnsRightWordsBlueTooLongRedAndHintShowsAnswersForAMoment() {
        Eceb.getInstance().getDrawerInstanse(activity).setSelectionByResourceId(R.id.drawer_ecbc_classify);
        TestApp.tap(activity, R.id.problemlinearlayout);
        TestApp.tap(activity, R.id.improve_thermal_care);
        assertTrue(TestApp.tap(activity, R.id.review_key_knowledge) instanceof ReviewKeyKnowledgeBabyForThermalCare);
        int blue = activity.getResources().getColor(R.color.blue);
        int red = activity.getResources().getColor(R.color.red);
        int black = activity.getResources().getColor(R.color.black);
        EditText dry = (EditText) view(R.id.edt_dry);
        EditText hat = (EditText) view(R.id.edt_hat);

        dry.setText("Dry");
        assertEquals(blue, dry.getCurrentTextColor());
        hat.setText("cap");
        assertEquals(black, hat.getCurrentTextColor());
        hat.setText("a warm hat");
        assertEquals(red, hat.getCurrentTextColor());
        hat.setText("");
        hat.append("h");
        assertEquals(black, hat.getCurrentTextColor());
        EditText fire = (EditText) view(R.id.edt_fire);
        fire.append("fir");
        fire.append("e"); // typed key by key, still found
        assertEquals(blue, fire.getCurrentTextColor());

        TextView sign = view(R.id.edt_dangersign);
        view(R.id.btn_hint).performClick();
        assertEquals("dry", dry.getHint().toString());
        assertEquals("danger sign", sign.getHint().toString());
        long until = System.nanoTime() + 5_000_000_000L;
        while (dry.getHint().length() > 0 && System.nanoTime() < until) {
            TestApp.idle(100);
        }
        assertEquals("", dry.getHint().toString());
    }
}
