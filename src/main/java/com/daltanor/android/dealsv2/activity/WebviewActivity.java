/*
 * Loads the TAG_URL extra with JavaScript on, and the action bar's up arrow acts as the back key.
 */
package com.daltanor.android.dealsv2.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daltanor.android.dealsv2.base.ActionBarActivity;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.tallavik.cortex.dealsv2.R;

/**
 * Shows a web page in the app, titled with IntentUtil's TAG_TITLE.
 */
public class WebviewActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setTitle(getIntent().getStringExtra(IntentUtil.TAG_TITLE));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        WebView webView = findViewById(R.id.webview_page);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps in this WebView instead of handing them to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(IntentUtil.TAG_URL));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every item is reported as handled, home included, so none reaches the default handling.
        return true;
    }
}
