/*
 * Stand-in for the StartApp ad SDK, which is not fetched here: only the members this app calls.
 * It serves no ads.
 */
package com.startapp.android.publish;

public interface AdDisplayListener {

	void adHidden(Ad ad);

	void adDisplayed(Ad ad);

	void adClicked(Ad ad);

	void adNotDisplayed(Ad ad);
}
