/*
 * Sign-in screen: email and password are read from an embedded fragment, and the sign-in button
 * calls the presenter's onLogin. The forgot-password link both notifies the presenter and opens a
 * web view on the reset-password page. A failed login is shown as a localized message in an inline
 * error view, while a successful one changes nothing here. The title comes from the launching
 * intent, and back returns a cancelled login result to the caller.
 */
package com.tallavik.cux.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.kogitune.activity_transition.ActivityTransition;
import com.tallavik.cux.R;
import com.tallavik.cux.activity.base.BaseActivity;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.cux.model.SynapseAuthenticationModel;
import com.tallavik.cux.presenter.LoginPresenter;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cux.view.EmailPasswordView;
import com.tallavik.cux.view.LoginView;

public class LoginActivity extends BaseActivity implements View.OnClickListener,
                                                           LoginView {
    private static final String TAG = LoginActivity.class.getSimpleName();

    private LoginPresenter mPresenter;

    private EmailPasswordView mEmailPasswordFragment;
    private TextView mErrorMsgTv;

    private View mSigninButton;
    private TextView mForgotPassTextView;

    @Override
    public void onBackPressed() {
        // report a cancelled login to the caller and close
        setResult(RESULT_CANCELED, IntentFactory.CreateLoginResultIntent(false, null, null));
        // finish is called directly rather than super.onBackPressed, so the result set just above
        // is what the caller receives.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        //fragments
        mEmailPasswordFragment =
                (EmailPasswordView) getFragmentManager().findFragmentById(R.id.fragment_email_password_activity_login);


        //presenter
        mPresenter = new LoginPresenter(this,
                                        this);

        //UI components
        mErrorMsgTv = (TextView) findViewById(R.id.login_error_msg_tv);
        mForgotPassTextView = (TextView) findViewById(R.id.tv_forgot_password_activity_login);
        mSigninButton = findViewById(R.id.btn_signin_activity_login);

        // The null check guards against an intent with no extras; when the animated flag is set,
        // the shared-element transition ends on the sign-in button.
        if (getIntent().getExtras() != null
            && getIntent().getExtras().getBoolean("com.tallavik.cux.base.IntentFactory.EXTRA_TRANSITION_ANIMATED_KEY", false)) {
            ActivityTransition.with(getIntent()).to(findViewById(R.id.btn_signin_activity_login)).start(savedInstanceState);
        }
        // Only the forgot-password link gets the delayed fade-in.
        Animation fadeInFoGoTextAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_delay);
        mForgotPassTextView.startAnimation(fadeInFoGoTextAnimation);
        //action listeners
        mForgotPassTextView.setOnClickListener(this);
        mSigninButton.setOnClickListener(this);

        //extra customization from intent
        setTitle(IntentFactory.getTitle(getIntent()));
    }

    @Override
    public void onClick(View v) {
        // One listener serves both views, and they are told apart by id.
        if (v.getId() == R.id.btn_signin_activity_login) { // login clicked
            mPresenter.onLogin(v);
        } else if (v.getId() == R.id.tv_forgot_password_activity_login) { // forgot password clicked
            mPresenter.onForgotPassword();
            // The web view intent is also built from the current intent, together with the
            // localized forgot-password label and the reset URL from resources.
            Intent intent = IntentFactory.CreateWebViewIntent(this, getIntent(), getString(R.string.label_forgot_password), getString(R.string.url_reset_password));
            startActivity(intent);
        }
    }

    @Override
    protected void onLoggedOut() {
        // do nothing, on logged out is for screens which must not be accessed
        // if not logged in. in this case, if not logged in, it's expected that this screen appears.
    }

    @Override
    protected Presenter getPresenter() {
        return mPresenter;
    }

    //view interface implementations

    @Override
    public void onLoginFailed(SynapseAuthenticationModel.Status reason) {
        // The whole Status is logged before it is turned into a message.
        Log.w(TAG, "loginFailed: " + reason);

        // Mapped codes replace the failure's own message with a localized one; for example,
        // NO_NETWORK shows the disconnected text and AUTHENTICATION the generic auth error string.
        // Unmapped codes keep reason.message.
        String message = reason.message;
        switch (reason.code) {
            case BAD_PASSWORD:
                message = getResources().getString(R.string.toast_text_error_invalid_password);
                break;
            case BAD_EMAIL:
                message = getResources().getString(R.string.toast_text_error_invalid_email);
                break;
            case NO_NETWORK:
                message = getResources().getString(R.string.toast_text_error_network_disconnected);
                break;
            case AUTHENTICATION:
                message = getString(R.string.auth_error_msg);
                break;
            default:
                break;
        }

        // If an unmapped code arrives with an empty message, the generic login error is shown
        // rather than blank text.
        if (message.isEmpty()) {
            message = getResources().getString(R.string.toast_text_error_unknown_activity_login);
        }

        mErrorMsgTv.setVisibility(View.VISIBLE);
        mErrorMsgTv.setText(message);
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public String getEmail() {
        return mEmailPasswordFragment.getEmail();
    }

    @Override
    public String getPassword() {
        return mEmailPasswordFragment.getPassword();
    }

}
