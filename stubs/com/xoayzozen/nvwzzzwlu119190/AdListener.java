/*
 * Stand-in for the ad SDK that LessonAlphabets uses, which no package registry serves. It serves no
 * ad: it holds only the members that the app calls or implements.
 */
package com.xoayzozen.nvwzzzwlu119190;

/** The callbacks of the smart-wall ad that MA asks for. */
public interface AdListener {

	/** The kind of an ad that was cached. */
	enum AdType {
	}

	void onSDKIntegrationError(String message);

	void onAdError(String message);

	void onSmartWallAdShowing();

	void onSmartWallAdClosed();

	void noAdAvailableListener();

	void onAdCached(AdType adType);

	/** The callbacks of a banner AdView. */
	interface MraidAdListener {

		void onAdLoadingListener();

		void onAdLoadedListener();

		void onAdExpandedListner();

		void onAdClickListener();

		void onCloseListener();

		void onErrorListener(String message);

		void noAdAvailableListener();
	}
}
