/*
 * Clips the canvas to a circle before ImageView paints, so nothing outside the circle is drawn.
 */
package com.obrebex.navigationdrawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that draws its picture inside a circle.
 */
public class RoundedImageView extends ImageView
{
	private final Path _circle_path = new Path();

	public RoundedImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		_circle_path.reset();
		// The radius is half the shorter side. For a 200 by 120 view, the circle is centred at
		// (100, 60) with radius 60.
		_circle_path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		// Restoring afterwards keeps the clip from reaching anything drawn after this view.
		canvas.save();
		canvas.clipPath(_circle_path);
		super.onDraw(canvas);
		canvas.restore();
	}
}
