/*
 * Drawer view that inflates drawer_eceb and keeps two parallel lists of nine menu item views and
 * their labels. One item is highlighted (selected background, black text) while all others are
 * reset (transparent background, white text). Item clicks go to setDrawerView, which notifies the
 * slider listener and calls the drawer listener only when the selection changes.
 * setSelectionByResourceId selects an item from code and always calls the drawer listener.
 * _current_option_index is the shared selection state, and a drawer listener has to be set before
 * any selection calls onDrawerItemClick.
 */
package com.obrebex.navigationdrawer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrebex.R;

import java.util.ArrayList;

/**
 * it is a predefined drawer option view.
 */
public class NavigationDrawer extends RelativeLayout implements OnClickListener
{

	private IOnDrawerListner _on_drawer_listner;
	/**
	 * Position i in this list and in _drawer_items_text refers to the same menu entry; this order
	 * defines the indices used by _current_option_index and setCurrentScreenTag.
	 */
	private ArrayList<View> _drawer_items;
	private ArrayList<TextView> _drawer_items_text;
	/**
	 * Starts at 0, so the first item, the action chart, is highlighted when the drawer is built.
	 */
	private int _current_option_index = 0;
	private IOnSliderListner onSliderListner;

	public NavigationDrawer(Activity context)
	{
		super(context);
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is true so the inflated children become children of this RelativeLayout,
		// which the findViewById calls in initControls rely on.
		mInflater.inflate(R.layout.drawer_eceb, this, true);
		initControls();
	}

	private void initControls()
	{
		_drawer_items = new ArrayList<View>();

		_drawer_items.add(findViewById(R.id.drawer_ecbc_actionchart));
		_drawer_items.add(findViewById(R.id.drawer_ecbc_essentialcare));
		_drawer_items.add(findViewById(R.id.drawer_ecbc_classify));
		_drawer_items.add(findViewById(R.id.drawer_ecbc_roleplay));
		_drawer_items.add(findViewById(R.id.drawer_ecbc_caseexercise));
		_drawer_items.add(findViewById(R.id.drawer_ecbc_videos));
		_drawer_items.add(findViewById(R.id.drawer_ecbc_parentsguide));
		_drawer_items.add(findViewById(R.id.drawer_ecbc_about));
		_drawer_items.add(findViewById(R.id.drawer_ecbc_login));


		_drawer_items_text = new ArrayList<TextView>();

		_drawer_items_text.add((TextView)findViewById(R.id.drawer_ecbc_actionchart_txt));
		_drawer_items_text.add((TextView)findViewById(R.id.drawer_ecbc_essentialcaretxt));
		_drawer_items_text.add((TextView)findViewById(R.id.drawer_ecbc_classifytxt));
		_drawer_items_text.add((TextView)findViewById(R.id.drawer_ecbc_roleplaytxt));
		_drawer_items_text.add((TextView)findViewById(R.id.drawer_ecbc_caseexercisetxt));
		_drawer_items_text.add((TextView)findViewById(R.id.drawer_ecbc_videostxt));
		_drawer_items_text.add((TextView)findViewById(R.id.drawer_ecbc_parentsguidetxt));
		_drawer_items_text.add((TextView)findViewById(R.id.drawer_ecbc_abouttxt));
		_drawer_items_text.add((TextView)findViewById(R.id.drawer_ecbc_lointxt));

		for (int i = 0; i < _drawer_items.size(); i++)
			_drawer_items.get(i).setOnClickListener(this);

		_drawer_items.get(_current_option_index).setBackgroundResource(R.drawable.com_pear_drawable_drawer_item_selected);
		_drawer_items_text.get(_current_option_index).setTextColor(getResources().getColor(R.color.black));


	}

	public void setOnDrawerItemClickListner(IOnDrawerListner listner)
	{
		_on_drawer_listner = listner;
	}

	@Override
	public void onClick(View view)
	{
		setDrawerView(view);
	}

	public void setDrawerView(View view)
	{
		// The slider listener is notified on every call, even when the current item is clicked
		// again.
		if (onSliderListner != null)
			onSliderListner.onSlide();

		for (int i = 0; i < _drawer_items.size(); i++)
		{
			// Items are matched by view id; clicking the role-play item (index 3) while index 0 is
			// selected calls the listener and moves the index to 3, and clicking it again only
			// re-applies the highlight.
			if (view.getId() == _drawer_items.get(i).getId())
			{
				if (i != _current_option_index)
				{
					// The listener is called before the index is updated, so during the callback
					// _current_option_index still holds the previous selection.
					_on_drawer_listner.onDrawerItemClick(view);
					_current_option_index = i;
				}
				view.setBackgroundResource(R.drawable.com_pear_drawable_drawer_item_selected);
				_drawer_items_text.get(i).setTextColor(getResources().getColor(R.color.black));
			}
			else
			{
				_drawer_items_text.get(i).setTextColor(getResources().getColor(R.color.white));
				_drawer_items.get(i).setBackgroundResource(R.drawable.actiontransparent);
			}
		}
	}

	public void setSelectionByResourceId(int resourceId)
	{
		if (onSliderListner != null)
			onSliderListner.onSlide();
		for (int i = 0; i < _drawer_items.size(); i++)
		{
			if (resourceId == _drawer_items.get(i).getId())
			{
				// Unlike setDrawerView, this calls the listener even if the item is already
				// selected.
				_on_drawer_listner.onDrawerItemClick(_drawer_items.get(i));
				_drawer_items.get(i).setBackgroundResource(R.drawable.com_pear_drawable_drawer_item_selected);
				_current_option_index = i;
				_drawer_items_text.get(i).setTextColor(getResources().getColor(R.color.black));
			}
			else
			{
				_drawer_items_text.get(i).setTextColor(getResources().getColor(R.color.white));
				_drawer_items.get(i).setBackgroundResource(R.drawable.actiontransparent);
			}
		}

	}

	public interface IOnDrawerListner
	{
		public void onDrawerItemClick(View view);
	}

	/**
	 * Only stores the index and repaints nothing; a later click on the item at this index will
	 * then not call the drawer listener.
	 */
	public void setCurrentScreenTag(int currentScreenTag)
	{
		_current_option_index = currentScreenTag;
	}

	public void setOnSlideListner(IOnSliderListner onSliderListner)
	{
		this.onSliderListner = onSliderListner;
	}

	public interface IOnSliderListner
	{
		public void onSlide();
	}
}
