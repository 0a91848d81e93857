package com.obrebex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;

import com.obrebex.dboperations.DatabaseConnection;
import com.obrebex.navigationdrawer.DrawerIntializer;
import com.telbetro.FlowAnimFragment;

/**
 * <p>
 * Title: Eceb :Singleton class
 * </p>
 * <p>
 * Description: this class is used to manage global data.This class extends
 * Application because, the lifecycle of this Eceb/application is same through
 * out the app .
 * 
 * 
 * These objects are lazily created on request: i)Flow Animation Class obj;
 * ii)DrawerIntializer obj
 */

public class Eceb extends Application {
	/**
	 * Holds the object made by getInstance, not the one Android creates for the Application, so
	 * fields set here live only on this hand-made object and are reset by onDestroy.
	 */
	private static Eceb appEceb;
	/*
	 * frag_flow - FlowAnimation API class obj which handle the fragment
	 * replacement with animations
	 */
	private FlowAnimFragment _flow;
	/*
	 * time roman regular font type face
	 */
	private Typeface timesRomo;
	/*
	 * drawer - DrawerIntializer initialize sliding menu content
	 */
	private DrawerIntializer _drawer;

	/*
	 * helvetica typeface regular
	 */
	private Typeface heviticaRegulagr;

	/*
	 * helvetica typeface Bold
	 */
	private Typeface heviticaBold;

	/*
	 * italic typeface
	 */
	private Typeface italic;
	/*
	 * _activity - Base Activity of the Application
	 */
	private static FragmentActivity _activity;
	/*
	 * extraLightTypeface - custom font typeface.
	 */
	private Typeface extraLightTypeface;

	/*
	 * db_configuration database helper class.
	 */
	private DatabaseConnection _db_configuration;

	/**
	 * <p>
	 * Title: onLowMemory Method
	 * </p>
	 * <p>
	 * this callback is is called from the android system whenever device run low
	 * on memory.
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	/**
	 * <p>
	 * Title: onDestroy Method
	 * </p>
	 * <p>
	 * releases the global references held by this class so they can be
	 * garbage collected.
	 */
	public void onDestroy() {
		// Clearing the static activity and instance means the next getInstance call builds a fresh
		// object whose drawer, flow and fonts are created again on demand.
		_activity = null;
		_drawer = null;
		appEceb = null;
		if (_flow != null)
			_flow.release();
		_flow = null;

	};

	/**
	 * <p>
	 * Title: initActivity Method
	 * </p>
	 * <p>
	 * stores the host activity and initializes the drawer for it.
	 */
	public void initActivity(FragmentActivity _activity) {
		// Stored statically so getFlowInstanse, getDbInstanse and the toast code can reach the
		// host activity without a reference being passed in.
		Eceb._activity = _activity;
		getDrawerInstanse(_activity);
	}

	public FragmentActivity getActivityIsntanse() {
		return _activity;
	}

	/**
	 * <p>
	 * Title: getDrawerInstanse Method
	 * </p>
	 * <p>
	 * this method returns the nav drawer initializer, creating it on first use
	 * 
	 * @param activty
	 *            : Activity for which the Drawer is being initiated.
	 */
	public DrawerIntializer getDrawerInstanse(Activity activty) {
		// The activity passed in is used only on first creation; later calls return the same
		// drawer even for a different activity.
		if (_drawer == null) {
			_drawer = new DrawerIntializer(activty);
		}
		return _drawer;
	}

	/**
	 * <p>
	 * Title: getInstance Method
	 * </p>
	 * 
	 * @return instance of same type in current memory location.
	 */
	public static Eceb getInstance() {
		// Not synchronized, so this lazy creation assumes calls come from the main thread.
		if (appEceb == null) {
			appEceb = new Eceb();
		}
		return appEceb;
	}

	/**
	 * <p>
	 * Title: getFlowInstanse Method
	 * </p>
	 * <p>
	 * this method returns a instance for a Flow Animation Package.
	 * <p>
	 * on null safe will initiated with an existing activity which is available
	 * in Base Application class obj.
	 * 
	 * @return handler instance of FlowAnimation Package
	 */
	public FlowAnimFragment getFlowInstanse() {
		if (_flow == null) {
			// Needs initActivity to have run first, because the flow is built once with whatever
			// activity is stored at that moment, including null.
			_flow = new FlowAnimFragment(_activity, R.id.framge_parent);
		}
		return _flow;
	}

	public Typeface getExtraLightTypeFace(Context con) {
		if (extraLightTypeface == null) {
			// Each font file is read from assets once and cached; the context is used only on the
			// first call.
			extraLightTypeface = Typeface.createFromAsset(con.getAssets(), "OpenSans.ttf");
		}
		return extraLightTypeface;
	}

	public Typeface getheviticaRegulagr(Context con) {
		if (heviticaRegulagr == null) {
			heviticaRegulagr = Typeface.createFromAsset(con.getAssets(), "HELVETICANEUE.TTF");
		}
		return heviticaRegulagr;
	}

	public Typeface getheviticaBold(Context con) {
		if (heviticaBold == null) {
			heviticaBold = Typeface.createFromAsset(con.getAssets(), "HELVETICANEUEBOLD.TTF");
		}
		return heviticaBold;
	}

	public Typeface getItalic(Context con) {
		if (italic == null) {
			italic = Typeface.createFromAsset(con.getAssets(), "HELVETICANEUEITALIC.TTF");
		}
		return italic;
	}
	
	public Typeface getTimes(Context con) {
		if (timesRomo == null) {
			timesRomo = Typeface.createFromAsset(con.getAssets(), "TimesSRegular.ttf");
		}
		return timesRomo;
	}

	/**
	 * <p>
	 * Title: getDbInstanse Method
	 * </p>
	 * <p>
	 * this method returns a database helper class instance
	 * 
	 * @return handler instance of Database helper class
	 */

	public DatabaseConnection getDbInstanse() {
		if (_db_configuration == null) {
			// Built with the stored activity as its context, so this must not be called before
			// initActivity.
			_db_configuration = new DatabaseConnection.Builder(_activity).setName("ecebReports.sqlite").build();
		}
		return _db_configuration;
	}

}
