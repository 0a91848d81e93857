/*
 * Builds the home screen: a view pager of pages with an icon indicator, plus eight image buttons
 * that each lead to one section of the app. Every button tap goes through onClick, which clears
 * the flow's back stack and then selects the matching drawer entry through the shared Eceb
 * instance. The classify button is the only one that also replaces the current screen with
 * Fragment_Classify. The home screen switches drawer sliding off when its view is built, while
 * each other screen in these files switches it back on.
 */
package com.obrebex.fragments.drawers;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obrebex.Eceb;
import com.obrebex.R;
import com.telbetro.FlowAnimFragment;
import com.viewpagerindicator.IconPageIndicator;

/**
 * This fragment is the single click listener for all eight buttons. A new button needs both a
 * setOnClickListener call in onCreateView and a case in onClick keyed by its view id.
 */
public class FragmentHomePage extends Fragment implements View.OnClickListener {

    ImageView actionchart, essentialcare, classify, roleplay, caseexercises, videos, parentsguide, about;
    /**
     * Set up in onCreateView; the indicator below takes its pages from this pager.
     */
    ViewPager pager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_viewpager_main, container, false);
        actionchart = (ImageView) rootview.findViewById(R.id.actionchartbutton);
        essentialcare = (ImageView) rootview.findViewById(R.id.essentialcarebutton);
        classify = (ImageView) rootview.findViewById(R.id.classifybutton);
        roleplay = (ImageView) rootview.findViewById(R.id.roleplaybutton);
        caseexercises = (ImageView) rootview.findViewById(R.id.caseexercisesbutton);
        videos = (ImageView) rootview.findViewById(R.id.vidoesbuton);
        parentsguide = (ImageView) rootview.findViewById(R.id.parents_guide_button);
        about = (ImageView) rootview.findViewById(R.id.about_button);

        pager = (ViewPager) rootview.findViewById(R.id.viewpager);
        // Registering this fragment on each button sends every tap into onClick. A button left out
        // here would do nothing when tapped.
        actionchart.setOnClickListener(this);
        essentialcare.setOnClickListener(this);
        classify.setOnClickListener(this);
        roleplay.setOnClickListener(this);
        caseexercises.setOnClickListener(this);
        videos.setOnClickListener(this);
        parentsguide.setOnClickListener(this);
        about.setOnClickListener(this);
        // The child manager nests the pages inside this fragment, so they leave with it.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // setViewPager is called after setAdapter because the indicator reads its icons from the
        // pager's adapter and refuses a pager that has none.
        IconPageIndicator indicator = (IconPageIndicator) rootview.findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        // Turns drawer sliding off while the home screen is shown. The section screens opened from
        // here turn it back on in their own onCreateView.
        Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSlidingEnabled(false);
        return rootview;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id, and an id with no case does nothing. Each case first
        // clears the back stack and then selects the drawer entry for its section; for example,
        // the videos button selects drawer_ecbc_videos.
        switch (v.getId()) {
            case R.id.parents_guide_button:
                Eceb.getInstance().getFlowInstanse().clearBackStack();
                Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSelectionByResourceId(R.id.drawer_ecbc_parentsguide);
                break;
            case R.id.about_button:
                Eceb.getInstance().getFlowInstanse().clearBackStack();
                Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSelectionByResourceId(R.id.drawer_ecbc_about);
                break;

            case R.id.actionchartbutton:
                Eceb.getInstance().getFlowInstanse().clearBackStack();
                Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSelectionByResourceId(R.id.drawer_ecbc_actionchart);

                break;

            case R.id.essentialcarebutton:
                Eceb.getInstance().getFlowInstanse().clearBackStack();
                Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSelectionByResourceId(R.id.drawer_ecbc_essentialcare);

                break;

            case R.id.classifybutton:
                Eceb.getInstance().getFlowInstanse().clearBackStack();
                Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSelectionByResourceId(R.id.drawer_ecbc_classify);
                // Besides selecting its drawer entry, classify also shows Fragment_Classify
                // directly with a slide animation. Its last argument is false here, while the
                // screens opened inside Fragment_Classify pass true.
                Eceb.getInstance().getFlowInstanse().replaceWithAnimation(new Fragment_Classify(), null, FlowAnimFragment.RequestAnimType.slide_right_from_left, false);

                break;

            case R.id.roleplaybutton:
                Eceb.getInstance().getFlowInstanse().clearBackStack();
                Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSelectionByResourceId(R.id.drawer_ecbc_roleplay);
                break;

            case R.id.caseexercisesbutton:
                Eceb.getInstance().getFlowInstanse().clearBackStack();
                Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSelectionByResourceId(R.id.drawer_ecbc_caseexercise);
                break;

            case R.id.vidoesbuton:
                Eceb.getInstance().getFlowInstanse().clearBackStack();
                Eceb.getInstance().getDrawerInstanse(Eceb.getInstance().getActivityIsntanse()).setSelectionByResourceId(R.id.drawer_ecbc_videos);
                break;
        }
    }
}
