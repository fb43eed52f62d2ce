/*
 * Account-creation screen: email and password come from an embedded fragment, and the terms
 * checkbox state is read on demand. The create button hands control to the presenter, which
 * reports back through createAccountSuccess or createAccountFailed. A failure is turned into a
 * localized message shown in an inline error text view. Pressing back returns a cancelled login
 * result to whichever screen started this one.
 */
package com.tallavik.cux.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.MovementMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.kogitune.activity_transition.ActivityTransition;
import com.tallavik.cux.R;
import com.tallavik.cux.activity.base.BaseActivity;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.cux.model.SynapseAuthenticationModel;
import com.tallavik.cux.presenter.CreateAccountPresenter;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cux.view.CreateAccountView;
import com.tallavik.cux.view.EmailPasswordView;

public class CreateAccountActivity extends BaseActivity implements CreateAccountView {
    private static final String TAG = CreateAccountActivity.class.getSimpleName();

    //presenter
    private CreateAccountPresenter mPresenter;

    //view interfaces
    private EmailPasswordView mEmailPasswordFragment;

    private CheckBox mTermsCheckBox;

    private TextView mErrorMsgTv;

    private TextView mTermsTextView;

    @Override
    public void onBackPressed() {
        // The cancelled result must be set before super.onBackPressed finishes the activity, or
        // the caller would not receive it.
        setResult(RESULT_CANCELED, IntentFactory.CreateLoginResultIntent(false, null, null));
        super.onBackPressed();
    }

    //view interface implementations

    @Override
    public void setTextTerms(SpannableString text) {
        mTermsTextView.setText(text);
    }

    @Override
    public void setTextTermsMovement(MovementMethod type) {
        mTermsTextView.setMovementMethod(type);
    }

    @Override
    public boolean isTermsAndConditionsChecked() {
        return mTermsCheckBox.isChecked();
    }

    @Override
    public String getEmail() {
        return mEmailPasswordFragment.getEmail();
    }

    @Override
    public String getPassword() {
        return mEmailPasswordFragment.getPassword();
    }

    @Override
    public void createAccountSuccess() {
        // Success is only logged here; nothing on screen changes.
        Log.v(TAG, "createAccountSuccess");
    }

    @Override
    public void createAccountFailed(SynapseAuthenticationModel.Status reason) {
        // The failure's own message is kept unless its code has a localized string; for example,
        // BAD_EMAIL always shows the invalid-email text whatever reason.message says.
        String message = reason.message;
        switch (reason.code) {
            case TOC_UNCHECKED:
                message = getResources().getString(R.string.toast_text_error_tos_not_checked_activity_create_account);
                break;

            case BAD_PASSWORD:
                message = getResources().getString(R.string.toast_text_error_invalid_password);
                break;

            case BAD_EMAIL:
                message = getResources().getString(R.string.toast_text_error_invalid_email);
                break;

            case NO_NETWORK:
                message = getResources().getString(R.string.toast_text_error_network_disconnected);
                break;

            default:
                break;
        }

        // A code the switch does not list, arriving with an empty message, falls back to the
        // generic create-account error text.
        if (message.isEmpty()) {
            message = getResources().getString(R.string.toast_text_error_unknown_activity_create_account);
        }

        // The error view is made visible on a failure and then shows the latest message.
        mErrorMsgTv.setVisibility(View.VISIBLE);
        mErrorMsgTv.setText(message);
    }

    @Override
    protected Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onLoggedOut() {
        // do nothing, on logged out is for screens which must not be accessed
        // if not logged in. in this case, if not logged in, it's expected that this screen appears.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //presenter
        mPresenter = new CreateAccountPresenter(this,
                                                this);

        // The presenter is created before super.onCreate, so getPresenter already returns it while
        // the base class runs its own onCreate.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_account);
        // Extras may be absent, hence the null check; the shared-element transition runs only when
        // the caller set the animated flag, and it ends on the create button.
        if (getIntent().getExtras() != null
            && getIntent().getExtras().getBoolean("com.tallavik.cux.base.IntentFactory.EXTRA_TRANSITION_ANIMATED_KEY", false)) {
            ActivityTransition.with(getIntent()).to(findViewById(R.id.btn_create_activity_create_account)).start(savedInstanceState);
        }

        // These lookups need the layout inflated above; the checkbox and the terms text each get
        // their own instance of the delayed fade-in animation.
        mTermsCheckBox = (CheckBox) findViewById(R.id.cb_terms_activity_create_account);
        mErrorMsgTv = (TextView) findViewById(R.id.btn_error_activity_create_account);
        mTermsTextView = (TextView) findViewById(R.id.tv_terms_activity_create_account);
        Animation fadeInCheckAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_delay);
        mTermsCheckBox.startAnimation(fadeInCheckAnimation);
        Animation fadeInTermsAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_delay);
        mTermsTextView.startAnimation(fadeInTermsAnimation);
        //fragments
        mEmailPasswordFragment =
                (EmailPasswordView) getFragmentManager().findFragmentById(R.id.fragment_email_password_activity_create_account);

        // Hands the terms text, as it stands in the inflated layout, to the presenter once the
        // views exist.
        mPresenter.onAgreeTerms(mTermsTextView.getText().toString());

        // create account button
        final View createButton = findViewById(R.id.btn_create_activity_create_account);
        createButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No checks are made here; the presenter reads the inputs through this view's
                // getters.
                mPresenter.onCreateAccount();
            }

        });
    }
}
