/*
 * Stand-in for the ad SDK that LessonAlphabets uses, which no package registry serves. It serves no
 * ad: the banner stays an empty view.
 */
package com.xoayzozen.nvwzzzwlu119190;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner ad view, built from a layout or in code. */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdView(Context context, String placement, String adType, boolean testMode,
			boolean canShowMraid, String animation) {
		super(context);
	}

	/** Takes the banner's listener; with no ad to load, there is nothing to tell it. */
	public void setAdListener(AdListener.MraidAdListener adListener) {
	}
}
