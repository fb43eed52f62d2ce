/*
 * About screen that inflates its layout, binds views and click handlers with ButterKnife, and
 * shows the app's version name, formatted through a string resource, followed by the version code.
 * Click handlers go back, open the privacy policy or terms of service through IntentUtil with a
 * title and URL resource, or start the feedback activity. The static getVersion returns the
 * version name for any context, or an empty string if the lookup fails.
 */
package com.daltanor.android.dealsv2.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.tallavik.cux.R;
import com.tallavik.cux.activity.base.BaseActivity;
import com.tallavik.cux.presenter.Presenter;

import io.fabric.sdk.android.Fabric;

public class ActivityAbout extends BaseActivity {
    @BindView(com.tallavik.cortex.dealsv2.R.id.text_view_terms_of_service)
    TextView tvTNC;
    @BindView(com.tallavik.cortex.dealsv2.R.id.text_view_privacy_policy)
    TextView tvPP;

    /**
     * This id comes from the imported library R class, while the layout and the other bindings use
     * the app's own R class.
     */
    @BindView(R.id.text_view_version)
    TextView mVersionTextView;

    @Override
        public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(com.tallavik.cortex.dealsv2.R.layout.a_about);

        // Binding must follow setContentView because ButterKnife looks up the views in the
        // inflated content; before it the required views are not found.
        ButterKnife.bind(this);

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            // With versionName "2.1" and versionCode 15, the view shows the formatted name
            // immediately followed by "(15)", with no space between them.
            versionName = String.format(getString(com.tallavik.cortex.dealsv2.R.string.version_no), versionName);
            mVersionTextView.setText(versionName + "(" + versionCode + ")");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Presenter getPresenter() {
        return null;
    }

    @Override
    protected void onLoggedOut() {
    }

    @OnClick(com.tallavik.cortex.dealsv2.R.id.imgAboutBack)
    void onBackClick() {
        onBackPressed();
    }

    @OnClick(com.tallavik.cortex.dealsv2.R.id.text_view_privacy_policy)
    public void onPPClicked() {
        // Both links pass a title resource, a URL resource and the same value 1, differing only in
        // the two resource ids.
        IntentUtil.goToWebView(this, com.tallavik.cortex.dealsv2.R.string.web_privacy_title,
                com.tallavik.cortex.dealsv2.R.string.url_privacy_policy, 1);
    }

    @OnClick(com.tallavik.cortex.dealsv2.R.id.text_view_terms_of_service)
    public void onTNC() {
        IntentUtil.goToWebView(this, com.tallavik.cortex.dealsv2.R.string.web_service_title,
                com.tallavik.cortex.dealsv2.R.string.url_terms_of_service, 1);
    }

    private void openWebView(final String title, final String uriStr) {
    }

    @OnClick(com.tallavik.cortex.dealsv2.R.id.btn_send_feedback)
    public void onSendClicked() {
        Intent i = new Intent(this, ActivityFeedback.class);
        startActivity(i);
    }

    public static String getVersion(Context context) {
        // Returned unchanged when the package lookup fails, so callers get an empty string rather
        // than null.
        String version = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

}
