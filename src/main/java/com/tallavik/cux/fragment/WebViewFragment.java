/*
 * Hosts a WebView with a progress bar and passes page events to the host activity. onAttach keeps
 * the activity as each of four optional listeners that it implements. When a connection is
 * present, onCreateView wipes cache, history and cookies, installs a WebViewClient that forwards
 * URL loading, page start, finish and error to those listeners, enables JavaScript and loads the
 * start URL. A start URL set through setStartUrl before the view is created is loaded at once.
 * Later navigation goes through loadUrl, which needs the view to exist. Without a connection, both
 * paths show a toast instead of loading.
 */
package com.tallavik.cux.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tallavik.android.synapsesdk.Utility;
import com.tallavik.cux.R;

public class WebViewFragment extends Fragment {
    private static final String TAG = WebViewFragment.class.getSimpleName();

    /**
     * Set only in onCreateView, so loadUrl relies on the view having been created.
     */
    private WebView mWebView;
    private ProgressBar mProgressBar;
    private String mStartUrl;
    /**
     * Stored for callers through setTitle and getTitle; nothing in this class reads it.
     */
    private String mTitle;

    /**
     * Each listener is the host activity when it implements that interface, or null. When it is
     * null, the matching WebViewClient callback falls back to the default behaviour.
     */
    private PageLoadStartedListener pageLoadStartedListener;
    private PageLoadFinishedListener pageLoadFinishedListener;
    private PageLoadErroredListener pageLoadErroredListener;
    private UrlLoadingListener urlLoadingListener;

    public WebViewFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        mWebView = (WebView) view.findViewById(R.id.webView);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        // If there is no connection at creation, no client is installed and the settings stay
        // unchanged. A later loadUrl then runs with the WebView's defaults.
        if (Utility.isConnected(getContext())) {
            // Every time the view is created, cache, history and all cookies are cleared, so pages
            // start without earlier stored state.
            mWebView.clearCache(true);
            mWebView.clearHistory();
            CookieManager.getInstance().removeAllCookie();
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The listener gets the first say. Returning true ends handling with nothing
                    // loaded here, and returning false falls through to the load below.
                    if (urlLoadingListener != null) {
                        boolean shouldOverride = urlLoadingListener.shouldOverrideUrlLoading(view, url);
                        if (shouldOverride) {
                            return shouldOverride;
                        }
                    }

                    // The WebView loads the URL itself, shows it in a toast, and returns true so
                    // the URL is not loaded a second time.
                    view.loadUrl(url);

                    Toast.makeText(getActivity(), url, Toast.LENGTH_SHORT).show();

                    return true;
                }


                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // The bar is shown on start and hidden on finish or error. INVISIBLE keeps its
                    // layout space, while showNoConnectionError uses GONE, which removes it from
                    // the layout.
                    mProgressBar.setVisibility(View.VISIBLE);

                    if (pageLoadStartedListener != null) {
                        pageLoadStartedListener.onPageStarted(view, url, favicon);
                    } else {
                        // The default is called only when there is no listener, so a listener
                        // replaces it rather than adding to it.
                        super.onPageStarted(view, url, favicon);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    mProgressBar.setVisibility(View.INVISIBLE);

                    if (pageLoadFinishedListener != null) {
                        pageLoadFinishedListener.onPageFinished(view, url);
                    } else {
                        super.onPageFinished(view, url);
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    // The bar is hidden on error too, so a failed load does not leave it spinning.
                    mProgressBar.setVisibility(View.INVISIBLE);

                    if (pageLoadErroredListener != null) {
                        pageLoadErroredListener.onPageErrored(view, errorCode, description, failingUrl);
                    } else {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                    }
                }
            });

            // Pages get JavaScript and may open windows without a user gesture.
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // A null or empty start URL leaves the WebView blank until loadUrl is called.
            if (mStartUrl != null && !mStartUrl.isEmpty()) {
                mWebView.loadUrl(mStartUrl);
            }
        } else {
            //Internet connection not available
            showNoConnectionError();
        }

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        // All four listeners are re-checked on every attach. Attaching to an activity that lacks
        // an interface clears the reference held from a previous activity.
        super.onAttach(activity);

        if (activity instanceof PageLoadErroredListener) {
            pageLoadErroredListener = (PageLoadErroredListener) activity;
        } else {
            pageLoadErroredListener = null;
        }

        if (activity instanceof PageLoadFinishedListener) {
            pageLoadFinishedListener = (PageLoadFinishedListener) activity;
        } else {
            pageLoadFinishedListener = null;
        }

        if (activity instanceof PageLoadStartedListener) {
            pageLoadStartedListener = (PageLoadStartedListener) activity;
        } else {
            pageLoadStartedListener = null;
        }

        if (activity instanceof UrlLoadingListener) {
            urlLoadingListener = (UrlLoadingListener) activity;
        } else {
            urlLoadingListener = null;
        }
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Has an effect on the first load only if called before onCreateView. After that, use loadUrl.
     */
    public void setStartUrl(String startUrl) {
        Log.d(TAG, "setStartUrl:" + startUrl);
        this.mStartUrl = startUrl;
    }

    public void loadUrl(String url) {
        Log.d(TAG, "loadUrl:" + url);
        // Connectivity is checked on each call. When connected, this must come after onCreateView,
        // otherwise mWebView is null.
        if (Utility.isConnected(getContext())) {
            mWebView.loadUrl(url);
        } else {
            //Internet connection not available
            showNoConnectionError();
        }
    }

    /**
     * The null check covers a loadUrl call made before onCreateView has set the bar. The toast is
     * shown either way.
     */
    private void showNoConnectionError() {
        if (mProgressBar != null) {
            if (mProgressBar.getVisibility() == View.VISIBLE) {
                mProgressBar.setVisibility(View.GONE);
            }
        }

        Toast.makeText(getActivity(), getString(R.string.no_network_connection), Toast.LENGTH_SHORT).show();
    }

    public String getStartUrl() {
        return mStartUrl;
    }

    // ============================================================================================
    // Interfaces:
    public interface PageLoadErroredListener {
        /**
         * Called instead of the default error handling, with the error code, description and
         * failing URL passed on unchanged.
         */
        void onPageErrored(WebView view, int errorCode,
                           String description, String failingUrl);
    }

    /**
     * Replaces the default finish handling; the progress bar is already hidden when this runs.
     */
    public interface PageLoadFinishedListener {
        void onPageFinished(WebView view, String url);
    }

    /**
     * Replaces the default start handling; the progress bar is already visible when this runs.
     */
    public interface PageLoadStartedListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);
    }

    /**
     * Returning true stops the fragment from loading the URL; returning false lets it load and
     * show the URL in a toast.
     */
    public interface UrlLoadingListener {
        boolean shouldOverrideUrlLoading(WebView view, String url);
    }
}
