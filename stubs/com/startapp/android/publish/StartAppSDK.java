/*
 * Stand-in for the StartApp ad SDK, which is not fetched here: only the members this app calls.
 * It serves no ads.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	/**
	 * Shows nothing: there is no ad service to register with.
	 */
	public static void init(Context context, String appId, boolean returnAds) {
	}
}
