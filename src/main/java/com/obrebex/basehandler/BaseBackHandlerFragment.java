/*
 * Fragment base whose back-press hook always reports the press as handled; subclasses may override
 * it.
 */
package com.obrebex.basehandler;

import android.support.v4.app.Fragment;

import com.obrebex.interfaces.IOnBackHandler;

public class BaseBackHandlerFragment extends Fragment implements IOnBackHandler {

	@Override
	public boolean onBackPressed() {
		return true;//indicate that back button handled.
	}

}
