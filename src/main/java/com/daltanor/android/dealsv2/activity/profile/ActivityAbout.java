package com.daltanor.android.dealsv2.activity.profile;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallavik.cux.activity.FeedbackActivity;
import com.tallavik.cux.activity.base.BaseActivity;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.android.ui.components.CuxV2AccentedButton;
import com.tallavik.cux.presenter.Presenter;
import com.daltanor.android.dealsv2.util.IntentUtil;
import com.tallavik.cortex.dealsv2.R;

import java.util.Calendar;

public class ActivityAbout extends BaseActivity {

    @BindView(R.id.text_view_terms_of_service)
    TextView tvTNC;
    @BindView(R.id.text_view_privacy_policy)
    TextView tvPP;
    @BindView(R.id.text_view_version)
    TextView mVersionTextView;
    @BindView(R.id.text_view_copyright)
    TextView tvCopyright;
    @BindView(R.id.button_send_feedback)
    CuxV2AccentedButton mSendFeedback;

    @Override
    protected Presenter getPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the layout is inflated with AccountTheme.
        setTheme(R.style.AccountTheme);
        setContentView(R.layout.a_about);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and the fields stay null until then.
        ButterKnife.bind(this);

        // The up arrow shown here is handled in onOptionsItemSelected as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        int year = Calendar.getInstance().get(Calendar.YEAR);
        tvCopyright.setText(String.format(getString(R.string.copyright), year));

        try {
            // Flags 0 request only basic package info. versionName is formatted into version_no,
            // and that text plus versionCode are formatted into version_name.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            int verCode = pInfo.versionCode;
            String versionNo = String.format(getString(R.string.version_no), version);
            mVersionTextView.setText(String.format(getString(R.string.version_name), versionNo, verCode));
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // The feedback button builds a feedback intent that carries a landing-page intent from
        // IntentFactory, then starts it.
        mSendFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentGoToLandingPage = IntentFactory.getLandingPageIntent(ActivityAbout.this);
                Intent intentGoToNext = IntentFactory.CreateFeedbackIntent(ActivityAbout.this, intentGoToLandingPage);
                startActivity(intentGoToNext);
            }
        });

    }

    @OnClick(R.id.text_view_terms_of_service)
    public void onTNC() {
        IntentUtil.goToWebView(this, com.tallavik.cortex.dealsv2.R.string.web_service_title,
                com.tallavik.cortex.dealsv2.R.string.url_terms_of_service, 1);
    }

    @OnClick(R.id.text_view_privacy_policy)
    public void onPPClicked() {
        IntentUtil.goToWebView(this, com.tallavik.cortex.dealsv2.R.string.web_privacy_title,
                com.tallavik.cortex.dealsv2.R.string.url_privacy_policy, 1);
    }

    /**
     * This handler is bound to the separate btnSendFeedback view and opens FeedbackActivity
     * directly, without the landing-page intent that the button_send_feedback listener passes.
     */
    @OnClick(R.id.btnSendFeedback)
    public void onSendClicked() {
        Intent intent = new Intent(this, FeedbackActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow has an action, yet true is returned for every item, so all menu
        // selections are reported as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    protected void onLoggedOut() {
        // Logging out closes this screen.
        this.finish();
    }
}
