/*
 * Stand-in for the StartApp ad SDK, which is not fetched here: only the members this app calls.
 * It serves no ads.
 */
package com.startapp.android.publish;

public interface AdEventListener {

	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad);
}
