package com.obrebex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.obrebex.basehandler.BaseBackHandlerFragment;
import com.obrebex.fragments.drawers.FragmentHomePage;
import com.obrebex.fragments.drawers.Fragment_About;
import com.obrebex.fragments.drawers.Fragment_ActionChart;
import com.obrebex.fragments.drawers.Fragment_CaseExercises;
import com.obrebex.fragments.drawers.Fragment_Classify;
import com.obrebex.fragments.drawers.Fragment_EssentialCare;
import com.obrebex.fragments.drawers.Fragment_Login;
import com.obrebex.fragments.drawers.Fragment_ParentsGuide;
import com.obrebex.fragments.drawers.Fragment_Roleplay;
import com.obrebex.fragments.drawers.Fragment_Videos;
import com.obrebex.navigationdrawer.DrawerIntializer;
import com.obrebex.navigationdrawer.NavigationDrawer;

import java.util.List;

/**
 * <p>
 * Title: MainActivity
 * </p>
 * <p>
 * Description: this is the host activity for the application. including the
 * drawer elements and base content layout. all the activit specific logic like
 * (like showing drawer), and the lifecycle callbacks are accessed from this
 * class.
 * 
 * 
 * 
 */
public class MainActivity extends FragmentActivity implements
		NavigationDrawer.IOnDrawerListner {
	/*
	 * no of times the back button clicked within the timespan
	 */
	private int _backBtnCount = 0;
	private DrawerIntializer drawear;
	
	static {
		// Runs once when the class loads and removes all StrictMode thread checks, so disk or
		// network work on the main thread is not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		
	}
	
	/**
	 * <p>
	 * Title: onCreate Method
	 * </p>
	 * <p>
	 * this method called when activity created. sets up the content view,
	 * registers this activity with the Application Eceb class obj, attaches
	 * the drawer listener and shows the home page.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.background_color));
		// Must come before the drawer and flow calls below, since both read the activity stored
		// here.
		Eceb.getInstance().initActivity(this);
		Eceb.getInstance().getDrawerInstanse(this)
				.setOnDrawerItemClickListner(MainActivity.this);
		// Passing false here, as in every drawer item, keeps the replaced page off the back stack.
		Eceb.getInstance().getFlowInstanse()
				.replace(new FragmentHomePage(), false);
	}

	/**
	 * <p>
	 * Title: onLowMemory Method
	 * </p>
	 * <p>
	 * this call back is being called from android os, when os running on lower
	 * memory or RAM is available in low. requests a garbage collection and
	 * forwards the callback to the attached fragments.
	 * 
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		/*
		 * getSupportFragmentManager. method returns the supported appcompat
		 * fragment manager instance. getFragments method returns, the list of
		 * fragments which are currently added to the fragment stack.
		 */
		System.gc();
		// Each non-null fragment in the manager's list gets the low memory callback; the list may
		// be null when no fragments are added.
		if (this.getSupportFragmentManager() != null) {
			List<Fragment> list = this.getSupportFragmentManager()
					.getFragments();
			if (list != null) {
				for (Fragment f : list) {
					if (f != null) {
						f.onLowMemory();
					}
				}
			}
		}

	}

	/**
	 * <p>
	 * Title: showDrawer Method
	 * </p>
	 * <p>
	 * a common method to toggle drawer by any parent fragment
	 * Eceb.getInstance().getDrawerInstanse(this)the method returns the drawer initializer
	 * object instance. &
	 * Eceb.getInstance().getDrawerInstanse(this).getSlider()method from DrawerInitializer
	 * class returns the NavigationDrawer in the current instance (“this”). & toggle()
	 * method from NavigationDrawer class toggles the drawer
	 * 
	 * @param view
	 *            view that triggered the click
	 */
	public void showDrawer(View view) {
		if (Eceb.getInstance().getDrawerInstanse(this) != null) {
			Eceb.getInstance().getDrawerInstanse(this).getSlider().toggle();
		}
	}

	/**
	 * <p>
	 * Title: showBackPressed Method
	 * </p>
	 * <p>
	 * a common method to handles the onBackPressed event, from any parent
	 * fragment
	 * 
	 * @param view
	 *            view that triggered the click
	 */
	public void showBackPressed(View view) {
		/*
		 * to hide the Virtual keyboard
		 */
		hideVirtualKeyboard();
		// Goes through the stored activity so that the onBackPressed logic of this class runs, not
		// just the default.
		Eceb.getInstance().getActivityIsntanse().onBackPressed();
	}

	/**
	 * <p>
	 * Title: showHomePressed Method
	 * </p>
	 * <p>
	 * a common method to handles the onHomePressed event, from any parent
	 * fragment
	 * 
	 * @param view
	 *            view that triggered the click
	 */
	public void showHomePressed(View view) {
		// The back stack is cleared before replacing so the new page becomes the only screen; the
		// home button opens the case exercises page.
		Eceb.getInstance().getFlowInstanse().clearBackStack();
		Eceb.getInstance().getFlowInstanse().replace(new Fragment_CaseExercises(), false);
	}

	/**
	 * <p>
	 * Title: keyBoardHide Method
	 * </p>
	 * <p>
	 * a common method to hide the keyBoard from any parent fragment
	 * 
	 * @param view
	 */
	public void keyBoardHide(TextView view) {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The text view only supplies the window token; a null view would throw here.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * <p>
	 * Title: onDrawerItemClick Method
	 * </p>
	 * <p>
	 * this method handles the every listener event of the drawer items
	 * 
	 * @param 
	 *            clickedItem
	 */
	@Override
	public void onDrawerItemClick(View clickedItem) {
		/*
		 * getting clicked item id. This is the implemented
		 * method which has called from Implemented interface
		 */
		int currentItemId = clickedItem.getId();
		// handles the click of the drawer menu items via the view id.
		switch (currentItemId) {

		case R.id.drawer_ecbc_actionchart:
			// Every drawer item clears the back stack first so back from any section reaches the
			// exit check instead of earlier pages.
			Eceb.getInstance().getFlowInstanse().clearBackStack();
			Eceb.getInstance().getFlowInstanse()
					.replace(new Fragment_ActionChart(), false);
			break;
		case R.id.drawer_ecbc_essentialcare:
			Eceb.getInstance().getFlowInstanse().clearBackStack();
			Eceb.getInstance().getFlowInstanse()
					.replace(new Fragment_EssentialCare(), false);
			break;
		case R.id.drawer_ecbc_classify:
			Eceb.getInstance().getFlowInstanse().clearBackStack();
			Eceb.getInstance().getFlowInstanse()
					.replace(new Fragment_Classify(), false);
			break;
		case R.id.drawer_ecbc_roleplay:
			Eceb.getInstance().getFlowInstanse().clearBackStack();
			Eceb.getInstance().getFlowInstanse()
					.replace(new Fragment_Roleplay(), false);
			break;
		case R.id.drawer_ecbc_caseexercise:
			Eceb.getInstance().getFlowInstanse().clearBackStack();
			Eceb.getInstance().getFlowInstanse()
					.replace(new Fragment_CaseExercises(), false);
			break;

		case R.id.drawer_ecbc_videos:
			Eceb.getInstance().getFlowInstanse().clearBackStack();
			Eceb.getInstance().getFlowInstanse()
					.replace(new Fragment_Videos(), false);
			break;

		case R.id.drawer_ecbc_parentsguide:
			Eceb.getInstance().getFlowInstanse().clearBackStack();
			Eceb.getInstance().getFlowInstanse()
					.replace(new Fragment_ParentsGuide(), false);
			break;
		case R.id.drawer_ecbc_login:
			Eceb.getInstance().getFlowInstanse().clearBackStack();
			Eceb.getInstance().getFlowInstanse()
					.replace(new Fragment_Login(), false);
			break;
		case R.id.drawer_ecbc_about:
			Eceb.getInstance().getFlowInstanse().clearBackStack();
			Eceb.getInstance().getFlowInstanse()
					.replace(new Fragment_About(), false);
			break;
		}
	}

	/**
	 * onBackPressed
	 * <p>
	 * Description: This method - 1) if drawer is open - close 2) if flow
	 * animation contains more fragment- remove just one layer 3) if nothing
	 * present in flow/drawer- overrideBackPressed is of main Activity
	 * <p>
	 * Input parameter:NA Return type:Void
	 */
	@Override
	public void onBackPressed() {
		/*
		 * getActivityIsntanse method from Eceb class to get the activity
		 * instance. & getDrawerInstanse method from Eceb class to get the drawer
		 * initializer object instance. & getSlider() method from
		 * DrawerInitializer class returns the nav drawer & isOpen method from
		 * navigation drawer class to check whether the drawer is open
		 */
	
		hideVirtualKeyboard();
		// An open drawer takes the back press on its own; fragments and the stack are not
		// consulted.
		if (Eceb.getInstance()
				.getDrawerInstanse(Eceb.getInstance().getActivityIsntanse())
				.isOpen()) {
			Eceb.getInstance()
					.getDrawerInstanse(Eceb.getInstance().getActivityIsntanse())
					.getSlider().close();
		} else {
			// Stays true when no fragment handles back; when several back handling fragments are
			// present, only the result of the last one in the list counts.
			boolean isToWorkOnBack = true;
			if (Eceb.getInstance().getFlowInstanse() != null) {
				List<Fragment> list = getSupportFragmentManager()
						.getFragments();
				if (list != null) {
					for (Fragment f : list) {
						if (f != null
								&& f instanceof BaseBackHandlerFragment) {
							// returning false to restrict the handling of
							// the back in main activity
							isToWorkOnBack = ((BaseBackHandlerFragment) f)
									.onBackPressed();
						}
					}
				}
			}

			// not working back at above..so its actual back
			if (isToWorkOnBack) {
				// Pops one fragment while the flow still has back entries; exit logic runs only
				// when it is empty.
				if (!Eceb.getInstance().getFlowInstanse().hasNoMoreBack()) {
					super.onBackPressed();
				} else {
					/*
					 * if no more flow fragments has no back fragment and no
					 * more sliding view if opened. times out the no of times
					 * back button pressed and if it is 2 then exit the
					 * application.
					 */
					new Handler().postDelayed(new Runnable() {
						// Each press schedules a reset one second later, so two presses must land
						// within about a second of each other to exit.
						@Override
						public void run() {
							_backBtnCount = 0;
						}
					}, 1000);
					_backBtnCount++;
					// On the second press the process ends with status 1; finish is reached only
					// if exit returns.
					if (_backBtnCount == 2) {
						System.exit(1);
						finish();
					} else {
						// Reuses the toast helper to show the exit hint on the first press.
						showNoInternetToast("Press back twice to exit");
					}

				}
			}
		}
	}

	/**
	 * Releases the global references so a recreated activity starts from a fresh Eceb instance.
	 */
	@Override
	protected void onDestroy() {
		// clearing the global instance values from Eceb class field
		Eceb.getInstance().onDestroy();
		super.onDestroy();
	}

	public DrawerIntializer getDrawear() {
		return drawear;
	}

	public void setDrawear(DrawerIntializer drawear) {
		this.drawear = drawear;
	}
	
	/**
	 * Results are forwarded to every non-null fragment, so each fragment must check the request
	 * code itself.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		List<Fragment> _list_fragment = this.getSupportFragmentManager().getFragments();
		if(_list_fragment!=null && _list_fragment.size()>0){
			for (Fragment f : _list_fragment) {
				if(f!=null) {
					f.onActivityResult(requestCode, resultCode, data);
				}
			}
		}
	}
	
	/**
	 * <p> 
	 * Title: showNoInternetToast Method
	 * </p>
	 * <p>
	 * Description: shows the given message in a custom short toast near the
	 * bottom of the screen.
	 * <p>
	 * Input parameter: message text
	 * Return type: void
	 */
	public void showNoInternetToast(String messagetoast) {
		CharSequence message = messagetoast;
		LayoutInflater inflater = getLayoutInflater();
		// Inflated against the root looked up by id in this activity, which may be null if the
		// layout lacks it.
		View layout = inflater.inflate(R.layout.toast_no_internet_connection,
				(ViewGroup) findViewById(R.id.custom_toast_layout_id));
		TextView txt_view_message = (TextView) layout
				.findViewById(R.id.txt_view_message);
		txt_view_message.setText(message);
		Toast toast = new Toast(Eceb.getInstance().getActivityIsntanse());
		// Gravity and offset place the toast near the bottom, lifted by the short margin
		// dimension.
		toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, (int)getResources().getDimension(R.dimen.margin_very_short));
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}
	 /*
	  * This method is common to for all fragments in the application.
	  * keyboards automatically pop up if a View that handles inputs has focus. 
	  * This function closes the keyboard of the currently focused view.*/
	 public void hideVirtualKeyboard(){
		 InputMethodManager inputManager = (InputMethodManager)
				 getSystemService(Context.INPUT_METHOD_SERVICE); 
				 View focused = getCurrentFocus();
			 // Does nothing when no view has focus or the view is not attached to a window.
			 if(focused!=null && focused.getWindowToken() != null) {
				 inputManager.hideSoftInputFromWindow(focused.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			 } 
	 }
}
