/*
 * Stand-in for the StartApp ad SDK, which is not fetched here: only the members this app calls.
 * It serves no ads.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.splash.SplashConfig;

/**
 * The interstitial. It has no ad to show, so it reports one shown and closed at once.
 */
public class StartAppAd extends Ad {

	public StartAppAd(Context context) {
	}

	/**
	 * Shows nothing.
	 */
	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
	}

	public void showAd(AdDisplayListener listener) {
		listener.adDisplayed(this);
		listener.adHidden(this);
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onBackPressed() {
	}
}
