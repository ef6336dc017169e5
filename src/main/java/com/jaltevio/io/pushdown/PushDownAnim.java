package com.jaltevio.io.pushdown;

import android.view.MotionEvent;
import android.view.View;

/**
 * Makes views shrink a little while pressed and grow back when let go.
 */
public class PushDownAnim {
	private static final float PRESSED_SCALE = 0.95f;
	private static final long DURATION = 100;

	/**
	 * Replaces each view's touch listener. The listener returns false, so clicks still fire.
	 */
	public static void setPushDownAnimTo(View... views) {
		View.OnTouchListener listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getActionMasked()) {
					case MotionEvent.ACTION_DOWN:
						// Starting a new scale animation cancels the running one, so a quick tap
						// shrinks and grows back without a jump.
						view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION);
						break;
					case MotionEvent.ACTION_UP:
					// A cancel also restores full size, for the case where the press turns into a
					// scroll.
					case MotionEvent.ACTION_CANCEL:
						view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION);
						break;
				}
				return false;
			}
		};
		for (View view : views) {
			view.setOnTouchListener(listener);
		}
	}
}
