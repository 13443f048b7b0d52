package com.brilavan.azerbaijannewspapers;

/**
 * Shows a live-TV page, named by the "newsUrl" extra, the same way WebActivity shows a newspaper.
 */
public class WebVideoActivity extends WebActivity {
}
