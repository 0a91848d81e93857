package com.obrebex.navigationdrawer;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts the NavigationDrawer at the left side of the activity's content and
 * slides it in and out with a DrawerLayout.
 */
public class DrawerIntializer
{
	private static final int DRAWER_WIDTH_DP = 260;

	private DrawerLayout _drawer_layout;
	private NavigationDrawer _navigation_drawer;
	private Slider _slider = new Slider();

	public DrawerIntializer(Activity activity)
	{
		// Moves the activity's root view into a DrawerLayout, so setContentView must have run
		// first and its view must be child 0 of the content frame.
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		View main = content.getChildAt(0);
		content.removeView(main);
		_drawer_layout = new DrawerLayout(activity);
		// The main content is added before the drawer, as DrawerLayout expects its content view
		// first.
		_drawer_layout.addView(main, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		_navigation_drawer = new NavigationDrawer(activity);
		// Truncated to whole pixels: 260 dp at density 1.5 gives 390 px.
		int width = (int) (DRAWER_WIDTH_DP * activity.getResources().getDisplayMetrics().density);
		// Gravity.START marks this child as the sliding drawer; the other child stays the content.
		_drawer_layout.addView(_navigation_drawer, new DrawerLayout.LayoutParams(width,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
		content.addView(_drawer_layout);
		// the home page shown at start is none of the options, so each of them opens from it
		_navigation_drawer.setCurrentScreenTag(-1);
		// choosing an item closes the drawer
		_navigation_drawer.setOnSlideListner(new NavigationDrawer.IOnSliderListner()
		{
			@Override
			public void onSlide()
			{
				_slider.close();
			}
		});
	}

	public void setOnDrawerItemClickListner(NavigationDrawer.IOnDrawerListner listner)
	{
		_navigation_drawer.setOnDrawerItemClickListner(listner);
	}

	public void setSelectionByResourceId(int resourceId)
	{
		_navigation_drawer.setSelectionByResourceId(resourceId);
	}

	public Slider getSlider()
	{
		return _slider;
	}

	public boolean isOpen()
	{
		return _drawer_layout.isDrawerOpen(_navigation_drawer);
	}

	/**
	 * false keeps the drawer from being slid open by a swipe; the menu button
	 * still toggles it.
	 */
	public void setSlidingEnabled(boolean enabled)
	{
		_drawer_layout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED
				: DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
	}

	/**
	 * Both moves pass animate false, so the drawer jumps open or shut.
	 */
	public class Slider
	{
		public void toggle()
		{
			if (isOpen())
				close();
			else
				_drawer_layout.openDrawer(_navigation_drawer, false);
		}

		public void close()
		{
			_drawer_layout.closeDrawer(_navigation_drawer, false);
		}
	}
}
