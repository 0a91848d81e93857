/*
 * Checks the classify section: its normal, problem and danger lists, the topic pages they open and
 * the review each topic ends with. TestApp.tap clicks a view by id and returns the fragment shown
 * afterwards. TestApp.text reads a text view from that fragment. openClassify reselects the drawer
 * item before each walk, so every path starts from the classify list and not from where the last
 * one stopped.
 */
package com.obrebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.obrebex.fragments.classify.Fragment_Classify_Danger;
import com.obrebex.fragments.classify.Fragment_Classify_Normal;
import com.obrebex.fragments.classify.Fragment_Classify_Problem;
import com.obrebex.fragments.drawers.Fragment_Classify;
import com.obrebex.fragments.essentialcare.ReviewKeyAdvanceCare;
import com.obrebex.fragments.essentialcare.ReviewKeyBreastMilk;
import com.obrebex.fragments.essentialcare.ReviewKeyDangerSign;
import com.obrebex.fragments.essentialcare.ReviewKeyKnowledgeBabyForDischarge;
import com.obrebex.fragments.essentialcare.ReviewKeyKnowledgeBabyForThermalCare;
import com.obrebex.fragments.essentialcare.ReviewKeyKnowledgeImmunize;
import com.obrebex.fragments.essentialcare.ReviewKeySkinToSkin;
import com.obrebex.fragments.preventdisease.PreventDiseaseParts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = TestApp.start();
    }

    /**
     * Returns the fragment shown after the selection, which the first test checks is
     * Fragment_Classify.
     */
    private Fragment openClassify() {
        Eceb.getInstance().getDrawerInstanse(activity).setSelectionByResourceId(R.id.drawer_ecbc_classify);
        return TestApp.shown(activity);
    }

    @Test
    public void normalProblemAndDangerListTopicsThatOpenTheirParts() {
        assertTrue(openClassify() instanceof Fragment_Classify);
        assertTrue(TestApp.tap(activity, R.id.normallinearlayout) instanceof Fragment_Classify_Normal);
        assertTrue(TestApp.tap(activity, R.id.support_breastfeeding) instanceof PreventDiseaseParts);
        assertEquals("Support breastfeeding", TestApp.text(activity, R.id.text_view_heading_text));
        // The subheading is compared exactly as the page shows it, spelling included.
        assertEquals("90 mintues to 24 hours", TestApp.text(activity, R.id.text_lower_heading));
        TestApp.tap(activity, R.id.background_knowledge);
        // The background knowledge page opens from the topic and must begin with the topic's
        // title.
        assertTrue(TestApp.text(activity, R.id.main_background_knolwedge).startsWith("Support breastfeeding"));

        openClassify();
        assertTrue(TestApp.tap(activity, R.id.problemlinearlayout) instanceof Fragment_Classify_Problem);
        TestApp.tap(activity, R.id.use_an_alternative_method);
        // The heading holds a line break, so the expected string has a newline.
        assertEquals("Use an alternative method\nto feed breast milk", TestApp.text(activity, R.id.text_view_heading_text));

        openClassify();
        assertTrue(TestApp.tap(activity, R.id.dangerlinearlayout) instanceof Fragment_Classify_Danger);
        TestApp.tap(activity, R.id.identify_danger_sign);
        assertEquals("Identify a danger sign", TestApp.text(activity, R.id.text_view_heading_text));
        // The danger sign topic ends with its own review fragment rather than a quiz.
        assertTrue(TestApp.tap(activity, R.id.review_key_knowledge) instanceof ReviewKeyDangerSign);
    }

    /** Each topic shows its own pages and opens its own quiz (first question) or exercise. */
    @Test
    public void everyTopicHasItsPagesAndItsReview() {
        // Each row gives the list to open, the topic in it, and then either the start of the
        // topic's first quiz question or the review fragment class. TestApp.assertTopicPages takes
        // either form. Several topics share the engorged-breasts question, so that string alone
        // cannot tell them apart.
        Object[][] topics = {
                {R.id.normallinearlayout, R.id.maintain_noraml_temparature, "When should the first bath"},
                {R.id.normallinearlayout, R.id.support_breastfeeding, "How often should a newborn breastfeed"},
                {R.id.normallinearlayout, R.id.advice_about_breastfeeding, "What helps engorged breasts"},
                {R.id.normallinearlayout, R.id.immunize, ReviewKeyKnowledgeImmunize.class},
                {R.id.normallinearlayout, R.id.reasses_baby, ReviewKeyKnowledgeBabyForDischarge.class},
                {R.id.normallinearlayout, R.id.give_parents_guidance, "What should the baby be fed at home"},
                {R.id.problemlinearlayout, R.id.improve_thermal_care, ReviewKeyKnowledgeBabyForThermalCare.class},
                {R.id.problemlinearlayout, R.id.prolong_skin_to_skin_care, ReviewKeySkinToSkin.class},
                {R.id.problemlinearlayout, R.id.express_breast_milk, ReviewKeyBreastMilk.class},
                {R.id.problemlinearlayout, R.id.use_an_alternative_method, "What helps engorged breasts"},
                {R.id.dangerlinearlayout, R.id.identify_danger_sign, ReviewKeyDangerSign.class},
                {R.id.dangerlinearlayout, R.id.give_antibiotics, "What helps engorged breasts"},
                {R.id.dangerlinearlayout, R.id.seek_advanced_care, ReviewKeyAdvanceCare.class},
        };
        for (Object[] topic : topics) {
            openClassify();
            // The cast unboxes the id stored in the Object row.
            TestApp.tap(activity, (Integer) topic[0]);
            Fragment parts = TestApp.tap(activity, (Integer) topic[1]);
            TestApp.assertTopicPages(activity, parts, topic[2]);
        }
    }
}
