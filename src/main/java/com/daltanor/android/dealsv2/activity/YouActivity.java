/*
 * Builds the embed address from the YOUTUBEID extra and plays it full screen in a WebView with
 * JavaScript on.
 */
package com.daltanor.android.dealsv2.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daltanor.android.dealsv2.base.FullscreenActivity;
import com.tallavik.cortex.dealsv2.R;

/**
 * Plays a game's video, YOUTUBEID, in the video site's embedded player.
 */
public class YouActivity extends FullscreenActivity {
    private static final String EMBED_URL = "https://www.youtube.com/embed/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you);
        WebView webView = findViewById(R.id.webview_video);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // For an ID abc, the loaded page is EMBED_URL followed by abc?autoplay=1. A missing extra
        // is concatenated as the text null.
        webView.loadUrl(EMBED_URL + getIntent().getStringExtra("YOUTUBEID") + "?autoplay=1");
    }
}
