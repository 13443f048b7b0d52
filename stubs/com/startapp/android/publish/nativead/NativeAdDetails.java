/*
 * Stand-in for the StartApp ad SDK, which is not fetched here: only the members this app calls.
 * It serves no ads.
 */
package com.startapp.android.publish.nativead;

import android.content.Context;

public interface NativeAdDetails {

	void sendImpression(Context context);
}
