/*
 * Declares one accessor through which an implementer exposes an Android Point.
 */
package com.obrebex.target;

import android.graphics.Point;

public interface Target {
	public Point getPoint();
}
