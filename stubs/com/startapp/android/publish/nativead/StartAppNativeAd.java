/*
 * Stand-in for the StartApp ad SDK, which is not fetched here: only the members this app calls.
 * It serves no ads.
 */
package com.startapp.android.publish.nativead;

import android.content.Context;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;

import java.util.ArrayList;

/**
 * A native-ad request, made with the context its ads are shown in. No ad is ever filled.
 */
public class StartAppNativeAd extends Ad {

	private final Context context;

	public StartAppNativeAd(Context context) {
		this.context = context;
	}

	public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
		listener.onFailedToReceiveAd(this);
	}

	public ArrayList<NativeAdDetails> getNativeAds() {
		return new ArrayList<NativeAdDetails>();
	}

	/**
	 * Shows nothing, but like any ad view it needs the context it was made with.
	 */
	public void show() {
		if (context == null) {
			throw new IllegalStateException("StartAppNativeAd has no context to show in");
		}
	}
}
