/*
 * About screen whose three clickable views (a send-feedback button and terms-of-service and
 * privacy-policy text links) all report to this activity as a single click listener. The activity
 * forwards each click by view id to the matching presenter method. The presenter is built in
 * onCreate with this activity as both its context and its view. When the session ends, the screen
 * replaces itself with the sign-in flow, and the action bar's home item acts like the back key.
 */
package com.tallavik.cux.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tallavik.cux.R;
import com.tallavik.cux.activity.base.BaseActivity;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.cux.presenter.AboutPresenter;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cux.view.AboutView;

public class AboutActivity extends BaseActivity
        implements View.OnClickListener, AboutView {

    private static final String TAG = AboutActivity.class.getSimpleName();
    private AboutPresenter mPresenter;

    private Button mSendFeedback;
    private TextView mTermsOfService;
    private TextView mPrivacyPolicy;

    @Override
    protected Presenter getPresenter()
    {
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so any other view registered with this listener is ignored; each
        // presenter call receives the clicked view itself.
        if (v.getId() == R.id.button_send_feedback) {
            mPresenter.onSendFeedbackClicked(v);
        } else if (v.getId() == R.id.text_view_terms_of_service) {
            mPresenter.onTermsOfServiceClicked(v);
        } else if (v.getId() == R.id.text_view_privacy_policy) {
            mPresenter.onPrivacyPolicyClicked(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        mPresenter = new AboutPresenter(this, this);

        mSendFeedback = (Button) findViewById(R.id.button_send_feedback);
        mTermsOfService = (TextView) findViewById(R.id.text_view_terms_of_service);
        mPrivacyPolicy = (TextView) findViewById(R.id.text_view_privacy_policy);

        mSendFeedback.setOnClickListener(this);
        mTermsOfService.setOnClickListener(this);
        mPrivacyPolicy.setOnClickListener(this);
    }

    @Override
    protected void onLoggedOut() {
        // The landing page carried in the current intent is passed on to the sign-in intent, and
        // finish removes this screen so back cannot return to it while logged out.
        Intent landingPageIntent = IntentFactory.getLandingPageIntent(getIntent());
        Intent intent = IntentFactory.CreateAuthIntent(this, landingPageIntent, R.string.app_name, R.drawable.splash_icon, true, true);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is reported as handled by returning true; every other item takes the superclass
        // result.
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }

}
