/*
 * Shows fragments in one container view of a support activity, either replacing the current
 * content or adding on top of it, optionally with one of several enter and exit animation sets and
 * an optional back-stack entry. Every show method first hides the soft keyboard. It then applies
 * any arguments and commits a transaction tagged with the fragment's class name, then records that
 * name in shared state. That recorded name becomes the back-stack entry name of the next
 * transaction, and callers correct it through onBackPress after popping. Separately, three alarm
 * samples are preloaded into a SoundPool at construction, played by key through playSound and
 * freed by release.
 */
package com.telbetro;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.List;

public class FlowAnimFragment {

	public enum RequestAnimType {
		Zoom, flip_card, slide_right_from_left, slide_down_from_up, no_animation,fade_animation,bounce_animation
	};
	public enum  RequestSoundType{
		sound1,sound2,sound3
	};
	/**
	 * Taken from the activity once in the constructor; every transaction here goes through it,
	 * while the first isToAdd overload asks the activity for its manager instead.
	 */
	private FragmentManager _fragmnet_manager;
	/**
	 * Class name of the fragment most recently added or replaced, or whatever onBackPress last
	 * set; a transaction that records a back-stack entry names it with this value before
	 * overwriting it, so entry names refer to the fragment that was showing underneath.
	 */
	private String _last_fragment_name = "";
	private FragmentActivity _activity;
	/**
	 * Id of the container view that every add and replace targets.
	 */
	private int _id_parent_frame_view;
	/**
	 * Held only for the getter and setter; the animated methods take their own type argument
	 * instead.
	 */
	private RequestAnimType requestType;
	private RequestSoundType requestSoundType;
	
	private float fSpeed = 1.0f;
	/**
	 * Keys into soundsMap, passed as the soundID argument of playSound.
	 */
	int SOUND1 = 1;
	int SOUND2 = 2;
	int SOUND3 = 3;
	private SoundPool soundPool;
	/**
	 * Maps each SOUND key to the sample id that SoundPool.load returned for it.
	 */
	private HashMap<Integer, Integer> soundsMap;
	
	public FlowAnimFragment(FragmentActivity _activity, int _id_parent_frame_view) {
		// Any exception during setup is printed and swallowed, which leaves every field assigned
		// after the failing step null; release checks soundPool for that reason.
		try {
			this._activity = _activity;
			this._id_parent_frame_view = _id_parent_frame_view;
			_fragmnet_manager = _activity.getSupportFragmentManager();
			// Up to 4 samples can play at once on the music stream.
			soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC,
					100);
			soundsMap = new HashMap<Integer, Integer>();
			// SoundPool.load works asynchronously, so a sample played straight after construction
			// may not be ready yet.
			soundsMap.put(SOUND1,
					soundPool.load(_activity, R.raw.start_alarm, 1));
			soundsMap.put(SOUND2,
					soundPool.load(_activity, R.raw.pause_alarm, 1));
			soundsMap.put(SOUND3,
					soundPool.load(_activity, R.raw.count_up_alarm, 1));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void clearBackStack() {
		try {
			// A null name with the inclusive flag pops every entry; failures are ignored.
			_fragmnet_manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		} catch (Exception e) {
		}
	}
	
	public void replace(Fragment _to_fragmnet) {
		replace(_to_fragmnet, null, false);
	}

	public void updateFragment(Bundle _savedInstanceState, Fragment _to_fragmnet) {
		// Stores a reference to the fragment in the bundle under the last recorded class name, so
		// it can be fetched back with getFragment and the same key.
		_fragmnet_manager.putFragment(_savedInstanceState, _last_fragment_name,
				_to_fragmnet);
	}

	public void replace(Fragment _to_fragmnet, boolean _back_remeber) {
		replace(_to_fragmnet, null, _back_remeber);
	}

	public void hideVirtualKeyboard() {
		InputMethodManager inputManager = (InputMethodManager) _activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		View v = _activity.getCurrentFocus();
		// Without a focused view there is no window token to hide the keyboard from, so nothing is
		// done.
		if (v != null && v.getWindowToken() != null)
			inputManager.hideSoftInputFromWindow(v.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		
	}

	public void replace(Fragment _to_fragmnet, Bundle _arguments,
			boolean _back_remeber) {
		hideVirtualKeyboard();
		// A null fragment is ignored, though the keyboard has already been hidden.
		if (_to_fragmnet != null) {
			// Arguments already on the fragment are kept when none are passed.
			if (_arguments != null)
				_to_fragmnet.setArguments(_arguments);
			FragmentTransaction _fragment_transiction = _fragmnet_manager
					.beginTransaction();
			// The entry is named after the fragment being replaced, not the new one; going from A
			// to B with back enabled records an entry named A, then the stored name becomes B.
			if (_back_remeber)
				_fragment_transiction.addToBackStack(_last_fragment_name);
			// The class name doubles as the tag, so findFragmentByTag with that name finds it;
			// commit only schedules the change.
			_fragment_transiction.replace(_id_parent_frame_view, _to_fragmnet,
					_to_fragmnet.getClass().getName()).commit();
			_last_fragment_name = _to_fragmnet.getClass().getName();
		}
	}

	public void add(Fragment _to_fragmnet) {
		
		hideVirtualKeyboard();
		add(_to_fragmnet, null, false);
	}

	public void add(Fragment _to_fragmnet, boolean _back_remeber) {
		
		hideVirtualKeyboard();
		add(_to_fragmnet, null, _back_remeber);
	}

	public void add(Fragment _to_fragmnet, Bundle _arguments,
			boolean _back_remeber) {
		hideVirtualKeyboard();
		if (_to_fragmnet != null) {
			if (_arguments != null)
				_to_fragmnet.setArguments(_arguments);
			FragmentTransaction _fragment_transiction = _fragmnet_manager
					.beginTransaction();
			if (_back_remeber)
				_fragment_transiction.addToBackStack(_last_fragment_name);
			// Unlike replace, the earlier fragment stays in the container underneath the new one.
			_fragment_transiction.add(_id_parent_frame_view, _to_fragmnet,
					_to_fragmnet.getClass().getName()).commit();
			_last_fragment_name = _to_fragmnet.getClass().getName();
		}
	}

	public void replaceWithAnimation(Fragment _to_fragmnet, Bundle _arguments,
			RequestAnimType _request_type, boolean _back_remeber) {
		hideVirtualKeyboard();
		if (_to_fragmnet != null) {
			if (_arguments != null)
				_to_fragmnet.setArguments(_arguments);
			FragmentTransaction _fragment_transiction = _fragmnet_manager
					.beginTransaction();
			// A null type throws NullPointerException here, after the arguments have already been
			// set.
			switch (_request_type) {
			case no_animation:
				// Arguments were applied above, so null is passed; replace opens and commits its
				// own transaction.
				replace(_to_fragmnet, null, _back_remeber);
				break;
			case Zoom:
				if (_back_remeber)
					_fragment_transiction.addToBackStack(_last_fragment_name);
				// The four resources are enter, exit, pop-enter and pop-exit; the last two play
				// when this entry is popped from the back stack.
				_fragment_transiction.setCustomAnimations(R.anim.gla_there_come,
						R.anim.gla_there_gone, R.anim.gla_back_gone,
						R.anim.gla_back_come);

				_fragment_transiction.replace(_id_parent_frame_view,
						_to_fragmnet, _to_fragmnet.getClass().getName())
						.commit();
				_last_fragment_name = _to_fragmnet.getClass().getName();
				break;
			case flip_card:
				if (_back_remeber)
					_fragment_transiction.addToBackStack(_last_fragment_name);
				_fragment_transiction.setCustomAnimations(
						R.anim.card_flip_right_in, R.anim.card_flip_right_out,
						R.anim.card_flip_left_in, R.anim.card_flip_left_out);
				_fragment_transiction.replace(_id_parent_frame_view,
						_to_fragmnet, _to_fragmnet.getClass().getName())
						.commit();
				_last_fragment_name = _to_fragmnet.getClass().getName();
				break;
			case slide_right_from_left:
				if (_back_remeber)
					_fragment_transiction.addToBackStack(_last_fragment_name);
				_fragment_transiction.setCustomAnimations(
						R.anim.slide_in_left_to_right,
						R.anim.slide_out_left_to_right,
						R.anim.slide_in_right_to_left,
						R.anim.slide_out_right_to_left);
				_fragment_transiction.replace(_id_parent_frame_view,
						_to_fragmnet, _to_fragmnet.getClass().getName())
						.commit();
				_last_fragment_name = _to_fragmnet.getClass().getName();
				break;
			case slide_down_from_up:
				if (_back_remeber)
					_fragment_transiction.addToBackStack(_last_fragment_name);
				_fragment_transiction.setCustomAnimations(
						R.anim.slide_up_from_to_down,
						R.anim.slide_out_up_to_down,
						R.anim.slide_in_down_to_up, R.anim.slide_out_down_to_up);
				_fragment_transiction.replace(_id_parent_frame_view,
						_to_fragmnet, _to_fragmnet.getClass().getName())
						.commit();
				_last_fragment_name = _to_fragmnet.getClass().getName();
				break;	
				
				case fade_animation:
					if (_back_remeber)
						_fragment_transiction.addToBackStack(_last_fragment_name);
					_fragment_transiction.setCustomAnimations(
							R.anim.fade_in, R.anim.fade_out,
							R.anim.fadein, R.anim.fadeout);
					_fragment_transiction.replace(_id_parent_frame_view,
							_to_fragmnet, _to_fragmnet.getClass().getName())
							.commit();
					_last_fragment_name = _to_fragmnet.getClass().getName();
					break;
				
				case bounce_animation:
					if (_back_remeber)
						_fragment_transiction.addToBackStack(_last_fragment_name);
					// The same animation serves all four roles.
					_fragment_transiction.setCustomAnimations(
							R.anim.bounce, R.anim.bounce,
							R.anim.bounce, R.anim.bounce);
					_fragment_transiction.replace(_id_parent_frame_view,
							_to_fragmnet, _to_fragmnet.getClass().getName())
							.commit();
					_last_fragment_name = _to_fragmnet.getClass().getName();
					break;
				
			}
		}
	}

	public void addWithAnimation(Fragment _to_fragmnet, Bundle _arguments,
			RequestAnimType _request_type, boolean _back_remeber) {
		hideVirtualKeyboard();
		if (_to_fragmnet != null) {
			if (_arguments != null)
				_to_fragmnet.setArguments(_arguments);
			FragmentTransaction _fragment_transiction = _fragmnet_manager
					.beginTransaction();
			switch (_request_type) {
			case no_animation:
				// Delegates the same way as the no_animation case of replaceWithAnimation.
				add(_to_fragmnet, null, _back_remeber);
				break;
			case Zoom:
				if (_back_remeber)
					_fragment_transiction.addToBackStack(_last_fragment_name);
				_fragment_transiction.setCustomAnimations(R.anim.gla_there_come,
						R.anim.gla_there_gone, R.anim.gla_back_gone,
						R.anim.gla_back_come);

				// Same animation choices as replaceWithAnimation, but the new fragment is added
				// over the container's current content.
				_fragment_transiction.add(_id_parent_frame_view, _to_fragmnet,
						_to_fragmnet.getClass().getName()).commit();
				_last_fragment_name = _to_fragmnet.getClass().getName();
				break;
			case flip_card:
				if (_back_remeber)
					_fragment_transiction.addToBackStack(_last_fragment_name);
				_fragment_transiction.setCustomAnimations(
						R.anim.card_flip_right_in, R.anim.card_flip_right_out,
						R.anim.card_flip_left_in, R.anim.card_flip_left_out);
				_fragment_transiction.add(_id_parent_frame_view, _to_fragmnet,
						_to_fragmnet.getClass().getName()).commit();
				_last_fragment_name = _to_fragmnet.getClass().getName();
				break;
			case slide_right_from_left:
				if (_back_remeber)
					_fragment_transiction.addToBackStack(_last_fragment_name);
				_fragment_transiction.setCustomAnimations(
						R.anim.slide_in_left_to_right,
						R.anim.slide_out_left_to_right,
						R.anim.slide_in_right_to_left,
						R.anim.slide_out_right_to_left);
				_fragment_transiction.add(_id_parent_frame_view, _to_fragmnet,
						_to_fragmnet.getClass().getName()).commit();
				_last_fragment_name = _to_fragmnet.getClass().getName();
				break;
			case slide_down_from_up:
				if (_back_remeber)
					_fragment_transiction.addToBackStack(_last_fragment_name);
				_fragment_transiction.setCustomAnimations(
						R.anim.slide_up_from_to_down,
						R.anim.slide_out_up_to_down,
						R.anim.slide_in_down_to_up, R.anim.slide_out_down_to_up);
				_fragment_transiction.add(_id_parent_frame_view, _to_fragmnet,
						_to_fragmnet.getClass().getName()).commit();
				_last_fragment_name = _to_fragmnet.getClass().getName();
				break;	
				
				case fade_animation:
					if (_back_remeber)
						_fragment_transiction.addToBackStack(_last_fragment_name);
					_fragment_transiction.setCustomAnimations(
							R.anim.fade_in, R.anim.fade_out,
							R.anim.fadein, R.anim.fadeout);
					_fragment_transiction.add(_id_parent_frame_view,
							_to_fragmnet, _to_fragmnet.getClass().getName())
							.commit();
					_last_fragment_name = _to_fragmnet.getClass().getName();
					break;
				
				case bounce_animation:
					if (_back_remeber)
						_fragment_transiction.addToBackStack(_last_fragment_name);
					_fragment_transiction.setCustomAnimations(
							R.anim.bounce, R.anim.bounce,
							R.anim.bounce, R.anim.bounce);
					_fragment_transiction.add(_id_parent_frame_view,
							_to_fragmnet, _to_fragmnet.getClass().getName())
							.commit();
					_last_fragment_name = _to_fragmnet.getClass().getName();
					break;
				
			}
		}
	}

	/*
	 * Fragment is reslly exits , then you will return false
	 */
	public boolean isToAdd(Fragment _to_fragment) {
		// Returns false as soon as any attached fragment has the same class name, compared
		// ignoring case; with A and B present, a new B gives false and a C gives true.
		boolean _status = true;
		// Without an activity the answer stays true.
		if (_activity != null) {
			List<Fragment> _list_fragment = _activity
					.getSupportFragmentManager().getFragments();
			if (_list_fragment != null)
			for (Fragment _fragment : _list_fragment) {
				// A null entry is a removed slot; the fragments after it are still checked.
				if (_fragment == null)
					continue;
				if (_to_fragment.getClass().getName()
						.equalsIgnoreCase(_fragment.getClass().getName())) {
					_status = false;
					break;
				}
			}
		}
		return _status;
	}
	
	/*
	 * if current fragment is exits 
	 * return false 
	 */
	
	public boolean isToAdd(FragmentManager sfragment_manger,
			Fragment to_fragment) {
		
		// Starts false, so a null fragment is reported as not addable.
		boolean ret = false;
		
		if(to_fragment != null){
		// getting all fragments
		List<Fragment> mfragment_list = sfragment_manger.getFragments();
			if(mfragment_list != null){
				for(Fragment d_fragment 	: mfragment_list){
					if(d_fragment == null)
						continue;
					// A class-name match ends the search with false.
					if(to_fragment.getClass().getName().equalsIgnoreCase(d_fragment.getClass().getName()))
							return ret;
				}
				// Reached only when no entry matched; a null list also yields true.
				ret = true;
			}else 
				ret = true;
		}
		return ret;
	}

	public boolean hasNoMoreBack() {
		// True when no back-stack entries remain.
		return _fragmnet_manager.getBackStackEntryCount() == 0;
	}

	public String getCurrentFragmentTag() {
		// This is the last name recorded by add, replace or onBackPress, not a lookup in the
		// manager, so it drifts if the stack is popped without onBackPress.
		return _last_fragment_name;
	}

	public void onBackPress(String _fragment_parent) {
		// Callers pass the tag of the fragment now showing after a pop; null keeps the current
		// value.
		if (_fragment_parent != null)
			_last_fragment_name = _fragment_parent;
	}

	
	
	public void playSound(int soundID,float fnvlevel) {
		AudioManager mgr = (AudioManager) _activity.getSystemService(Context.AUDIO_SERVICE);
		  float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		  float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		  // Scales playback by the user's music volume; level 7 of 15 gives about 0.47 for both
		  // channels.
		  float volume = streamVolumeCurrent / streamVolumeMax;
		  // Priority 1, no looping, and fnvlevel as the playback rate, which SoundPool accepts
		  // from 0.5 to 2.0; an unknown soundID makes get return null, and unboxing it throws.
		  soundPool.play(soundsMap.get(soundID), volume, volume, 1, 0,
				  fnvlevel);
	}

	/**
	 * Frees the sound pool and its samples; called when the activity is destroyed.
	 */
	public void release() {
		// soundPool is null if construction failed before creating it.
		if (soundPool != null)
			soundPool.release();
	}

	/**
	 * @return the requestType
	 */
	public RequestAnimType getRequestType() {
		return requestType;
	}

	/**
	 * @param requestType the requestType to set
	 */
	public void setRequestType(RequestAnimType requestType) {
		this.requestType = requestType;
	}
	
	public void popUpFragment() {
		try {
			// Targets the entry below the top; with 3 entries the index is 1, and popping its id
			// inclusively removes entries 1 and 2.
			int index = _fragmnet_manager.getBackStackEntryCount() - 2;
			// With fewer than two entries the index is negative and the lookup throws; the catch
			// swallows it and nothing is popped.
			int back_stack_id = _fragmnet_manager.getBackStackEntryAt(index)
					.getId();
			String _current = _fragmnet_manager.getBackStackEntryAt(index)
					.getName();
			Log.e(index + " the fragment is " + back_stack_id, "" + _current);
			Log.e("", "yes poped " + index);
			// Popping by id targets this exact entry even when several entries share a class name.
			_fragmnet_manager.popBackStack(back_stack_id,
					FragmentManager.POP_BACK_STACK_INCLUSIVE);
		} catch (Exception e) {
		}
	}
	/**
	 * @return the requestSoundType
	 */
	public RequestSoundType getRequestSoundType() {
		return requestSoundType;
	}
	/**
	 * @param requestSoundType the requestSoundType to set
	 */
	public void setRequestSoundType(RequestSoundType requestSoundType) {
		// Stored only; playSound takes its sound by key instead.
		this.requestSoundType = requestSoundType;
	}
	
	
}
