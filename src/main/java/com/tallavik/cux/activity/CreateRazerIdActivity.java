/*
 * Screen for entering and saving an ID after sign-in. The keyboard's Done action and the save
 * button both call the presenter's onSaveId, and the typed text is exposed to the presenter
 * through getRazerId. A skip link calls onSkipClick. The presenter reports back through saved,
 * which shows a confirmation toast, or saveFailed, which shows an error toast. If the session
 * ends, the screen replaces itself with the sign-in flow.
 */
package com.tallavik.cux.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.kogitune.activity_transition.ActivityTransition;
import com.tallavik.cux.R;
import com.tallavik.cux.activity.base.BaseActivity;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.cux.model.SynapseAuthenticationModel;
import com.tallavik.cux.presenter.CreateRazerIdPresenter;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cux.view.CreateRazerIdView;

public class CreateRazerIdActivity extends BaseActivity implements CreateRazerIdView {

    private static final String TAG = CreateRazerIdActivity.class.getSimpleName();

    // presenter
    private CreateRazerIdPresenter mPresenter;

    // ui components
    private EditText mRazerIdEditText;
    private TextView mSkipTextView;

    @Override
    protected Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onLoggedOut() {
        // Finishing after starting the sign-in intent keeps this screen off the back stack once
        // logged out; the current intent's landing page is carried along.
        Intent landingPageIntent = IntentFactory.getLandingPageIntent(getIntent());
        Intent intent = IntentFactory.CreateAuthIntent(this, landingPageIntent, R.string.app_name, R.drawable.splash_icon, true, true);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout
        setContentView(R.layout.activity_create_razer_id);

        // presenter
        mPresenter = new CreateRazerIdPresenter(this,
                                                this);

        // ui components
        mRazerIdEditText = (EditText) findViewById(R.id.et_razer_id_activity_link_razer_id);
        mSkipTextView = (TextView) findViewById(R.id.skip_TV);

        // The shared-element transition runs only when extras exist and the animated flag is set,
        // and it lands on the save button.
        if (getIntent().getExtras() != null
            && getIntent().getExtras().getBoolean("com.tallavik.cux.base.IntentFactory.EXTRA_TRANSITION_ANIMATED_KEY", false)) {
            ActivityTransition.with(getIntent()).to(findViewById(R.id.btn_save_activity_link_razer_id)).start(savedInstanceState);
        }

        // Only the text field fades in.
        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        mRazerIdEditText.startAnimation(fadeInAnimation);
        //action listeners

        // razer id edit text listener
        mRazerIdEditText.setOnEditorActionListener(new EditText.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed; returning false for any other action leaves
                // the keyboard's default handling in place.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mPresenter.onSaveId();
                    handled = true;
                }
                return handled;
            }
        });

        // skip
        mSkipTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPresenter.onSkipClick();
            }
        });

        // save button
        findViewById(R.id.btn_save_activity_link_razer_id).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPresenter.onSaveId();
            }
        });
    }

    @Override
    public String getRazerId() {
        // Returns the field text exactly as typed, with no trimming; an empty field gives an empty
        // string.
        return mRazerIdEditText.getText().toString();
    }

    @Override
    public void saved() {
        Toast.makeText(this, R.string.toast_text_created_activity_create_razer_id, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void saveFailed(SynapseAuthenticationModel.Status reason) {
        // Only NO_NETWORK is replaced by a localized string. Every other code shows the failure's
        // own message, and when that message is empty the generic save error is used instead, so
        // the toast has text.
        String message = reason.message;
        switch (reason.code) {
            case NO_NETWORK:
                message = getResources().getString(R.string.toast_text_error_network_disconnected);
                break;
            default:
                break;
        }

        if (message.isEmpty()) {
            message = getResources().getString(R.string.toast_text_error_activity_create_razer_id);
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
