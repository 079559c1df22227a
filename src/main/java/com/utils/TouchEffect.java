/*
 * Dims a touched view to half opacity and restores it when the touch ends.
 */
package com.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gives a view the pressed look while it is touched and the normal look back on release or cancel.
 * It leaves the touch to the view, so the click still fires.
 */
public class TouchEffect implements View.OnTouchListener {

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// ACTION_MOVE changes nothing, so the view stays dim while a finger slides off it, until
		// up or cancel arrives.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			v.setAlpha(0.5f);
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			v.setAlpha(1f);
		}
		return false;
	}
}
