/*
 * Covers the essential care section: topic pages, reading a page aloud, notes kept per topic in
 * the default shared preferences, and the quiz or exercise that ends each topic. setUp starts the
 * app and selects the essential care drawer item. Tests move with TestApp.tap and read with
 * TestApp.text. Some click buttons on a topic fragment kept from earlier to open its other pages.
 * Speech is checked through Robolectric's ShadowTextToSpeech, which records the text last spoken
 * and whether speech was stopped.
 */
package com.obrebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.obrebex.fragments.drawers.Fragment_EssentialCare;
import com.obrebex.fragments.essentialcare.Background_Knowledge;
import com.obrebex.fragments.essentialcare.Fragment_Suggested_Questions;
import com.obrebex.fragments.essentialcare.Fragment_To_Improve_Care_In_Your_Facility;
import com.obrebex.fragments.essentialcare.PracticekeySkills;
import com.obrebex.fragments.essentialcare.ReviewKeyKnowledgeInitiate;
import com.obrebex.fragments.essentialcare.ReviewKeyKnowledgeMeasuretemp;
import com.obrebex.fragments.preventdisease.PreventDiseaseParts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class EssentialCareTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = TestApp.start();
        Eceb.getInstance().getDrawerInstanse(activity).setSelectionByResourceId(R.id.drawer_ecbc_essentialcare);
        assertTrue(TestApp.shown(activity) instanceof Fragment_EssentialCare);
    }

    /**
     * Takes the newest TextToSpeech the app created and reports a successful init to its listener,
     * so the page acts as if the engine were ready. It must run after the page that creates the
     * engine is shown.
     */
    private ShadowTextToSpeech speaker() {
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    @Test
    public void initiateBreastfeedingOpensItsPagesReadAloudAndItsExercise() {
        TestApp.tap(activity, R.id.essential_care_for_everybaby);
        Fragment topic = TestApp.tap(activity, R.id.initiate_breastfeeding);

        assertTrue(TestApp.tap(activity, R.id.initiate_background_knowledge) instanceof Background_Knowledge);
        String page = TestApp.text(activity, R.id.main_background_knolwedge);
        assertTrue(page, page.startsWith("Initiate breastfeeding") && page.contains("colostrum"));
        // This page has no notes box, and the edt_txt field stays hidden.
        assertEquals(View.GONE, TestApp.shown(activity).getView().findViewById(R.id.edt_txt).getVisibility());
        ShadowTextToSpeech tts = speaker();
        View speak = TestApp.shown(activity).getView().findViewById(R.id.text_to_speech);
        // The first click speaks the whole page. The second stops speech and deselects the button,
        // so the button toggles.
        speak.performClick();
        assertEquals(page, tts.getLastSpokenText());
        speak.performClick();
        assertTrue(tts.isStopped());
        assertFalse(speak.isSelected());

        // The topic fragment kept from before is clicked directly, opening its next page without
        // pressing back.
        topic.getView().findViewById(R.id.initiate_practice_key_skills).performClick();
        assertTrue(TestApp.shown(activity) instanceof PracticekeySkills);
        assertTrue(TestApp.text(activity, R.id.main_background_knolwedge).contains("attachment"));

        topic.getView().findViewById(R.id.initiate_to_improve_care_in_your_facility).performClick();
        assertTrue(TestApp.shown(activity) instanceof Fragment_To_Improve_Care_In_Your_Facility);
        assertTrue(TestApp.text(activity, R.id.all_questions).startsWith("To improve early breastfeeding"));
        assertTrue(TestApp.tap(activity, R.id.suggested_questions) instanceof Fragment_Suggested_Questions);
        // The suggested questions page reuses the all_questions view, now with its own text.
        assertTrue(TestApp.text(activity, R.id.all_questions).startsWith("Suggested questions: Early breastfeeding"));

        topic.getView().findViewById(R.id.initiate_review_key_knowledge).performClick();
        assertTrue(TestApp.shown(activity) instanceof ReviewKeyKnowledgeInitiate);
    }

    /** Each prevent-disease and assess topic shows its own pages and opens its own quiz or exercise. */
    @Test
    public void everyPreventAndAssessTopicHasItsPagesAndItsReview() {
        // Each row gives the section, the topic, and either the start of its first quiz question
        // or its review class. Every topic must open PreventDiseaseParts.
        Object[][] topics = {
                {R.id.preventdisease, R.id.provide_eyecare, "Why is eye care given"},
                {R.id.preventdisease, R.id.provide_cord_care, "How should the cord be kept"},
                {R.id.preventdisease, R.id.give_vitamink, "Why is vitamin K given"},
                {R.id.assess, R.id.examine_icon, "What is a normal breathing rate"},
                {R.id.assess, R.id.measure_temparature, ReviewKeyKnowledgeMeasuretemp.class},
                {R.id.assess, R.id.weigh_the_baby, "When is the baby weighed"},
        };
        for (Object[] topic : topics) {
            // Reselecting the drawer item each round starts from the essential care list again.
            Eceb.getInstance().getDrawerInstanse(activity).setSelectionByResourceId(R.id.drawer_ecbc_essentialcare);
            TestApp.tap(activity, (Integer) topic[0]);
            Fragment parts = TestApp.tap(activity, (Integer) topic[1]);
            assertTrue(parts instanceof PreventDiseaseParts);
            TestApp.assertTopicPages(activity, parts, topic[2]);
        }
    }

    @Test
    public void eyeAndCordCareNotesAreKeptApartAndReadWithThePage() {
        TestApp.tap(activity, R.id.preventdisease);
        Fragment eye = TestApp.tap(activity, R.id.provide_eyecare);
        assertEquals("Provide eye care", TestApp.text(activity, R.id.text_view_heading_text));
        TestApp.tap(activity, R.id.background_knowledge);
        EditText notes = (EditText) TestApp.shown(activity).getView().findViewById(R.id.edt_txt);
        assertEquals(View.VISIBLE, notes.getVisibility());
        assertTrue(TestApp.text(activity, R.id.main_background_knolwedge2).startsWith("Signs of an eye infection"));
        // Setting the text alone stores it under EyeCareBGK, so the box saves as it changes.
        notes.setText("ointment given at 10:05");
        assertEquals("ointment given at 10:05", PreferenceManager.getDefaultSharedPreferences(activity).getString("EyeCareBGK", ""));
        ShadowTextToSpeech tts = speaker();
        TestApp.shown(activity).getView().findViewById(R.id.text_to_speech).performClick();
        // The spoken text is the page, then the note, then the second page text, joined with
        // nothing between.
        assertEquals(TestApp.text(activity, R.id.main_background_knolwedge) + "ointment given at 10:05" + TestApp.text(activity, R.id.main_background_knolwedge2),
                tts.getLastSpokenText());

        // opened again, the note is back
        eye.getView().findViewById(R.id.background_knowledge).performClick();
        assertEquals("ointment given at 10:05", TestApp.text(activity, R.id.edt_txt));

        // The three back presses pop the two note pages and the eye care topic, returning to the
        // prevent-disease list.
        activity.onBackPressed();
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(TestApp.tap(activity, R.id.provide_cord_care) instanceof PreventDiseaseParts);
        TestApp.tap(activity, R.id.background_knowledge);
        assertTrue(TestApp.text(activity, R.id.main_background_knolwedge).startsWith("Provide cord care"));
        // Cord care starts with an empty box, since notes are kept per topic under CordCareBGK,
        // not EyeCareBGK.
        assertEquals("", TestApp.text(activity, R.id.edt_txt));
        ((EditText) TestApp.shown(activity).getView().findViewById(R.id.edt_txt)).setText("cord dry");
        assertEquals("cord dry", PreferenceManager.getDefaultSharedPreferences(activity).getString("CordCareBGK", ""));
        // Writing the cord note leaves the eye note unchanged.
        assertEquals("ointment given at 10:05", PreferenceManager.getDefaultSharedPreferences(activity).getString("EyeCareBGK", ""));
    }
}
