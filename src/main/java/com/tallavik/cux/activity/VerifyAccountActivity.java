/*
 * Screen asking the user to verify their account, with continue and resend-email actions handed to
 * VerifyAccountPresenter. The presenter reports the outcome of a resend through the
 * VerifyAccountView callbacks, and each outcome is shown as a short toast. On logout it opens the
 * auth flow with the landing page from its own intent and finishes.
 */
package com.tallavik.cux.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tallavik.cux.R;
import com.tallavik.cux.activity.base.BaseActivity;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.cux.model.SynapseAuthenticationModel;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cux.presenter.VerifyAccountPresenter;
import com.tallavik.cux.view.VerifyAccountView;

public class VerifyAccountActivity extends BaseActivity implements VerifyAccountView {
    private static final String TAG = VerifyAccountActivity.class.getSimpleName();
    private VerifyAccountPresenter mPresenter;

    @Override
    public Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so getPresenter already returns a non-null presenter while
        // the base class's onCreate runs.
        mPresenter = new VerifyAccountPresenter(this, this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_verify_account);

        findViewById(R.id.continue_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onContinue();
            }
        });

        findViewById(R.id.resend_email_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onResendEmail();
            }
        });
    }

    @Override
    protected void onLoggedOut() {
        Intent landingPageIntent = IntentFactory.getLandingPageIntent(getIntent());

        Intent intent = IntentFactory.CreateAuthIntent(this,
                landingPageIntent,
                R.string.app_name,
                R.drawable.splash_icon,
                true,
                true);
        startActivity(intent);
        finish();
    }

    @Override
    public void verificationResendFailed(SynapseAuthenticationModel.Status status) {
        Log.v(TAG, "verificationResendFailed: "+status);
        // The server's message is used by default. A NO_NETWORK code replaces it with the
        // network-disconnected string, and an empty result falls back to the generic send error.
        // Example: a code other than NO_NETWORK with message "" shows the generic error toast.
        String msg = status.message;
        switch (status.code) {
            case NO_NETWORK:
                msg = getResources().getString(R.string.toast_text_error_network_disconnected);
                break;
        }

        if (msg.isEmpty()) {
            msg = getResources().getString(R.string.toast_text_error_send_activity_verify_account);
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void verificationResent() {
        Log.v(TAG, "verificationResent");
        // Confirms a successful resend with a short toast.
        Toast.makeText(this, R.string.toast_text_sent_activity_verify_account, Toast.LENGTH_SHORT).show();
    }
}
