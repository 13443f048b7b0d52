/*
 * Checks that WebVideoActivity, which inherits WebActivity's onCreate, loads the page named by its
 * newsUrl extra. The intent targets the activity from the application context.
 */
package com.brilavan.azerbaijannewspapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebVideoActivityTest {

	@Test
	public void loadsTheLiveTvPageItIsStartedWith() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebVideoActivity.class).putExtra("newsUrl",
				"http://www.aztv.az/live");
		WebVideoActivity activity = Robolectric.buildActivity(WebVideoActivity.class, intent).setup().get();
		// The WebView is the activity's content view, so its shadow gives the last url passed to
		// loadUrl.
		assertEquals("http://www.aztv.az/live", shadowOf((WebView) shadowOf(activity).getContentView()).getLastLoadedUrl());
	}
}
