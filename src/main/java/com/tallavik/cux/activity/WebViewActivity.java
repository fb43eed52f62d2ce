/*
 * Hosts a WebViewFragment that shows one page whose title and URL come from intent extras, usually
 * set by the static startActivity helper. The fragment's page-started, finished and errored
 * callbacks are only logged. shouldOverrideUrlLoading returns false, so navigation stays inside
 * the WebView. The action bar's up arrow behaves as back, and logout switches to the auth flow
 * built from the landing page in this activity's intent.
 */
package com.tallavik.cux.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebView;

import com.tallavik.cux.R;
import com.tallavik.cux.activity.base.BaseActivity;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.cux.fragment.WebViewFragment;
import com.tallavik.cux.presenter.Presenter;

public class WebViewActivity extends BaseActivity implements
        WebViewFragment.PageLoadErroredListener,
        WebViewFragment.PageLoadFinishedListener,
        WebViewFragment.PageLoadStartedListener,
        WebViewFragment.UrlLoadingListener{
    /**
     * Static so the static startActivity helper can log with it.
     */
    private static String TAG = WebViewActivity.class.getSimpleName();
    private String mPageTitle;
    private String mPageUrl;
    private WebViewFragment mWebViewFragment;

    @Override
    protected Presenter getPresenter() {
        return null;
    }

    public void loadUrl(String pageUrl) {
        Log.i(TAG, "loadUrl - "+pageUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mPageTitle = getIntent().getStringExtra("com.tallavik.cux.base.IntentFactory.EXTRA_PAGE_TITLE");
        // A null, empty or whitespace-only title leaves the activity's default title in place.
        if (mPageTitle != null && mPageTitle.trim().length() > 0){
            setTitle(mPageTitle);
        }


        // Takes the URL from the intent extra when none is set yet; it stays null if the extra is
        // absent and is handed to the fragment as is.
        if (mPageUrl == null || mPageUrl.isEmpty()){
            mPageUrl = getIntent().getStringExtra("com.tallavik.cux.base.IntentFactory.EXTRA_PAGE_URL");
            Log.d(TAG, "url from extra:"+mPageUrl);
        }

        // Shows the up arrow in the action bar; onOptionsItemSelected turns its click into a back
        // press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The fragment is declared in the layout, so it can only be found after setContentView. If
        // it is missing, no page loads and only an error is logged.
        mWebViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.mvpWebViewFragment);

        if (mWebViewFragment != null) {
            mWebViewFragment.setTitle(mPageTitle);
            mWebViewFragment.loadUrl(mPageUrl);
        } else {
            Log.e(TAG, "fragment not found");
        }

    }

    /**
     * Same logout route as the other screens: the landing-page intent goes into the auth intent,
     * which is started before this activity finishes.
     */
    @Override
    protected void onLoggedOut() {
        Intent landingActivityIntent = IntentFactory.getLandingPageIntent(getIntent());

        Intent intent = IntentFactory.CreateAuthIntent(this,
                landingActivityIntent,
                R.string.app_name,
                R.drawable.splash_icon,
                true,
                true);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // The up arrow is consumed here and handled as back, so it simply closes this screen
            // instead of navigating to a declared parent.
            case android.R.id.home: {
                result = true;
                onBackPressed();
                break;
            }
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
    @Override
    public void onPageErrored(WebView view, int errorCode, String description, String failingUrl) {
        Log.i(TAG, "onPageErrored - "+failingUrl);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.i(TAG, "onPageFinished - "+url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.i(TAG, "onPageStarted - "+url);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every URL itself instead of handing it to another
        // app.
        return false;
    }

    /**
     * Static launcher whose extras use the same keys onCreate reads, so any caller with a Context
     * can open a page with a title.
     */
    public static void startActivity(Context context, String title, String url){
        Log.d(TAG, "startActivity. url:"+url);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("com.tallavik.cux.base.IntentFactory.EXTRA_PAGE_TITLE", title);
        intent.putExtra("com.tallavik.cux.base.IntentFactory.EXTRA_PAGE_URL", url);
        context.startActivity(intent);
    }

    private boolean isNetworkConnected() {
        boolean result = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
                result = true;
            }
        } catch (Exception e) {

        }
        return result;
    }
}
