package com.brilavan.azerbaijannewspapers;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page named by the "newsUrl" extra in a WebView.
 */
public class WebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		// Links and redirects stay in this WebView instead of opening a browser.
		webView.setWebViewClient(new WebViewClient());
		// The page address must come under the "newsUrl" extra. WebVideoActivity inherits this
		// method and so reads the same key.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(getIntent().getStringExtra("newsUrl"));
	}
}
