package com.peltano.nashik.expandable;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Interpolators for the expand/collapse arrow animations, picked by type number.
 */
public class Utils {
	/**
	 * The type the adapters ask for.
	 */
	public static final int LINEAR_INTERPOLATOR = 8;

	/**
	 * Any other type gets Android's default curve, accelerate-decelerate.
	 */
	public static TimeInterpolator createInterpolator(int interpolatorType) {
		return interpolatorType == LINEAR_INTERPOLATOR ? new LinearInterpolator() : new AccelerateDecelerateInterpolator();
	}
}
