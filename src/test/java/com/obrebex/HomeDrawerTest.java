/*
 * Robolectric tests of the main screen's navigation. Each test starts a MainActivity through
 * TestApp.start and takes the drawer object that Eceb hands out for it. It then drives shortcut
 * clicks, drawer taps, back presses, the header buttons and recreation, and checks which fragment
 * TestApp.shown reports. Several tests also read the DrawerLayout lock mode and the drawer labels'
 * text colours. These show that the home page locks the drawer closed, while a section unlocks it
 * and marks its own item black. The splash test builds its own SplashScreen instead of using
 * setUp's activity.
 */
package com.obrebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrebex.fragments.drawers.FragmentHomePage;
import com.obrebex.fragments.drawers.Fragment_ActionChart;
import com.obrebex.fragments.drawers.Fragment_CaseExercises;
import com.obrebex.fragments.drawers.Fragment_ParentsGuide;
import com.obrebex.fragments.drawers.Fragment_Roleplay;
import com.obrebex.fragments.drawers.SplashScreen;
import com.obrebex.fragments.drawers.Fragment_Videos;
import com.obrebex.fragments.roleplays.Fragment_roleplays_parts;
import com.obrebex.navigationdrawer.DrawerIntializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {

    private MainActivity activity;
    private DrawerIntializer drawer;

    @Before
    public void setUp() {
        // setUp runs before every test, so each one begins on the home page of a fresh activity.
        activity = TestApp.start();
        // The drawer is fetched for this activity, so isOpen and setSelectionByResourceId act on
        // this test's screen.
        drawer = Eceb.getInstance().getDrawerInstanse(activity);
    }

    /**
     * Treats the first child of the content frame as the DrawerLayout. The cast holds only while
     * that layout is the activity's root view; otherwise it throws ClassCastException.
     */
    private DrawerLayout drawerLayout() {
        return (DrawerLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * The selected drawer item is recognised by its label colour: black for the chosen section and
     * white for the rest.
     */
    private int textColor(int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void startOpensHomePageWithPagerAndShortcuts() {
        assertTrue(TestApp.shown(activity) instanceof FragmentHomePage);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // The home pager must report exactly three pages. After recreation the same count is
        // checked again.
        assertEquals(3, pager.getAdapter().getCount());
        int[] shortcuts = {R.id.actionchartbutton, R.id.essentialcarebutton, R.id.classifybutton,
                R.id.roleplaybutton, R.id.caseexercisesbutton, R.id.vidoesbuton,
                R.id.parents_guide_button, R.id.about_button};
        for (int id : shortcuts) {
            assertNotNull(activity.findViewById(id));
        }
        // the home page keeps swipes for the pager
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLayout().getDrawerLockMode(Gravity.START));
    }

    @Test
    public void backDuringSplashOpensNothingLater() {
        // setup() takes the splash through create, start and resume. Back is then pressed and the
        // activity destroyed before any time passes, and five seconds are run through afterwards.
        // No next activity may have been started in that time.
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        TestApp.idle(5000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void turningThePhoneInASectionComesBackToAWorkingHomePage() {
        activity.findViewById(R.id.vidoesbuton).performClick();
        assertTrue(TestApp.shown(activity) instanceof Fragment_Videos);
        // Recreation replaces the activity instance, so the new one is read back from Eceb rather
        // than from the field.
        activity.recreate();
        TestApp.idle(0);
        MainActivity turned = (MainActivity) Eceb.getInstance().getActivityIsntanse();
        // After recreation the home page is shown, not Videos, even though Videos was open before.
        assertTrue(TestApp.shown(turned) instanceof FragmentHomePage);
        ViewPager pager = (ViewPager) turned.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Finding textone inside the pager shows that its pages were built again, not just the
        // adapter.
        assertNotNull(pager.findViewById(R.id.textone));
    }

    @Test
    public void menuButtonTogglesDrawerAndItemOpensSectionHighlighted() {
        // showDrawer toggles: from closed, one call opens the drawer.
        activity.showDrawer(null);
        assertTrue(drawer.isOpen());
        activity.findViewById(R.id.drawer_ecbc_videos).performClick();
        assertTrue(TestApp.shown(activity) instanceof Fragment_Videos);
        assertFalse(drawer.isOpen());
        // Choosing Videos turns its own label black and leaves another item, Action chart, white.
        assertEquals(activity.getResources().getColor(R.color.black), textColor(R.id.drawer_ecbc_videostxt));
        assertEquals(activity.getResources().getColor(R.color.white), textColor(R.id.drawer_ecbc_actionchart_txt));
        // a section lets the drawer slide again
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLayout().getDrawerLockMode(Gravity.START));
        // Two toggles from closed, open then close, leave the drawer shut.
        activity.showDrawer(null);
        activity.showDrawer(null);
        assertFalse(drawer.isOpen());
    }

    @Test
    public void actionChartOpensFromMenuOnHomePage() {
        activity.showDrawer(null);
        // The home page locks the drawer against swipes only; the menu button still opens it and
        // its items work.
        activity.findViewById(R.id.drawer_ecbc_actionchart).performClick();
        assertTrue(TestApp.shown(activity) instanceof Fragment_ActionChart);
    }

    @Test
    public void parentsGuideShortcutLetsDrawerSlide() {
        activity.findViewById(R.id.parents_guide_button).performClick();
        assertTrue(TestApp.shown(activity) instanceof Fragment_ParentsGuide);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLayout().getDrawerLockMode(Gravity.START));
    }

    @Test
    public void shortcutOpensItsSectionAndSelectsDrawerItem() {
        activity.findViewById(R.id.roleplaybutton).performClick();
        assertTrue(TestApp.shown(activity) instanceof Fragment_Roleplay);
        // A home shortcut marks the matching drawer item just as a drawer tap would.
        assertEquals(activity.getResources().getColor(R.color.black), textColor(R.id.drawer_ecbc_roleplaytxt));
    }

    @Test
    public void backClosesOpenDrawerFirst() {
        activity.showDrawer(null);
        // With the drawer open, back only closes it and stays on the home page.
        activity.onBackPressed();
        assertFalse(drawer.isOpen());
        assertTrue(TestApp.shown(activity) instanceof FragmentHomePage);
    }

    @Test
    public void backPopsPageThenHeaderBackActsAsBack() {
        drawer.setSelectionByResourceId(R.id.drawer_ecbc_roleplay);
        TestApp.shown(activity);
        // well_baby opens a role-play part page on top of the Role play list. The header back
        // button must then return to that list, as a system back would.
        activity.findViewById(R.id.well_baby).performClick();
        assertTrue(TestApp.shown(activity) instanceof Fragment_roleplays_parts);
        activity.showBackPressed(null);
        assertTrue(TestApp.shown(activity) instanceof Fragment_Roleplay);
    }

    @Test
    public void backOnRootAsksForSecondPressWithinASecond() {
        // The first back on the root page shows a custom toast whose own view holds
        // txt_view_message.
        activity.onBackPressed();
        assertEquals("Press back twice to exit", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.txt_view_message)).getText().toString());
        // after a second the count is reset, so this press warns again instead of exiting
        TestApp.idle(1100);
        // Clearing the recorded toasts makes shownToastCount count only the next press. A count of
        // 1 means that press warned again rather than exiting.
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void homeButtonOpensCaseExercises() {
        // The header home button leads to Case exercises, not to the home page.
        activity.showHomePressed(null);
        assertTrue(TestApp.shown(activity) instanceof Fragment_CaseExercises);
    }
}
