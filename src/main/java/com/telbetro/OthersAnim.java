/*
 * Loads one of two view animations from resources for a stored context, chosen by an enum
 * argument; the animType field is only read and written through its accessors.
 */
package com.telbetro;

import android.content.Context;
import android.view.animation.AnimationUtils;

public class OthersAnim {

	public enum RequestOtherAnimType {
		blink, bounce
	};

	private Context activity;
	private RequestOtherAnimType animType;

	public OthersAnim(Context activity) {
		this.activity = activity;
	}

	/**
	 * The chosen case comes from the request argument.
	 */
	public void getAnimations(RequestOtherAnimType request) {
		// A null request throws NullPointerException at this switch.
		switch (request) {

		case blink:
			AnimationUtils.loadAnimation(activity, R.anim.blink);
			break;

		case bounce:
			AnimationUtils.loadAnimation(activity, R.anim.bounce);
			break;

		}

	}

	public RequestOtherAnimType getAnimType() {
		return animType;
	}

	public void setAnimType(RequestOtherAnimType animType) {
		this.animType = animType;
	}

}
