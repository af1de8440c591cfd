/*
 * Stand-in for the ad SDK that LessonAlphabets uses, which no package registry serves. It serves no
 * ad: asked for one, it tells its listener that none is available.
 */
package com.xoayzozen.nvwzzzwlu119190;

import android.app.Activity;

/** The ad manager of an activity. */
public class MA {

	private final AdListener listener;

	public MA(Activity activity, AdListener listener, boolean testMode) {
		this.listener = listener;
	}

	/** Asks for a smart-wall ad; there is none to show. */
	public void callSmartWallAd() {
		listener.noAdAvailableListener();
	}
}
