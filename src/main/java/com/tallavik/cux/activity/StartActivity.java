/*
 * Entry screen offering login, account creation and a guest skip, each forwarded to a
 * StartPresenter built with the ISGAME flag from the intent. Title, logo and whether the
 * create-account button appears are read from the launching intent through IntentFactory. Results
 * of requests made with codes START_LOGIN or START_SIGNUP are relayed unchanged as this activity's
 * own result. Back press instead reports RESULT_CANCELED with a failed login result intent.
 */
package com.tallavik.cux.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallavik.cux.R;
import com.tallavik.cux.activity.base.BaseActivity;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cux.presenter.StartPresenter;
import com.tallavik.cux.view.StartView;

public class StartActivity extends BaseActivity implements StartView {
    /**
     * Intent extra key read in onCreate; when the extra is missing the presenter gets false.
     */
    public static final String TAG_ISGAME = "ISGAME";
    public static final String TAG = StartActivity.class.getSimpleName();

    /**
     * Request codes whose results onActivityResult copies straight into this activity's result;
     * any other code goes to the base class.
     */
    public static int START_LOGIN=1;
    public static int START_SIGNUP=2;
    private StartPresenter mPresenter;

    private TextView mTvStartTitle;
    private ImageView mIvStartLogo;
    private Button skip;
    private Button mCreateAccount;
    private Button mSignInButton;

    @Override
    protected Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        mCreateAccount = (Button)findViewById(R.id.createAccount);
        mSignInButton = (Button)findViewById(R.id.login);

        boolean isGame = getIntent().getBooleanExtra(TAG_ISGAME, false);
        mPresenter = new StartPresenter(this, this, isGame);

        mTvStartTitle = (TextView)findViewById(R.id.tv_start_title);
        mIvStartLogo = (ImageView)findViewById(R.id.iv_start_logo);
        skip = (Button) findViewById(R.id.skip);

        // Wraps the localized label in <u> tags so Html.fromHtml returns text that renders
        // underlined on the button.
        skip.setText(Html.fromHtml("<u>"+getString(R.string.label_skip_guest)+"</u>"));

        mTvStartTitle.setText(IntentFactory.getTitle(getIntent()));
        mIvStartLogo.setImageResource(IntentFactory.getLogo(getIntent()));

        boolean shouldShowAccountCreate = IntentFactory.getAccountCreateExtra(getIntent());

        // With the create-account button GONE, the sign-in button gets equal side margins, a top
        // margin of zero and a doubled bottom margin. The params object is changed in place during
        // onCreate.
        if (!shouldShowAccountCreate){
            mCreateAccount.setVisibility(View.GONE);

            int margin = (int) getResources().getDimension(R.dimen.rounded_button_side_margin);
            int double_botMargin = (int) getResources().getDimension(R.dimen.rounded_button_bot_margin_double);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mSignInButton.getLayoutParams();
            params.setMargins(margin, 0, margin, double_botMargin);
        }

        // Listeners are attached by looking the views up by id again; these are the same views
        // held in the fields above.
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onLogin(v);
            }
        });
        findViewById(R.id.createAccount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onCreateAccount(v);
            }
        });
        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onSkip(v);
            }
        });
    }

    @Override
    protected void onLoggedOut() {

    }

    @Override
    public void onBackPressed() {
        // A result of false with null data tells the caller no login happened. It is set before
        // super.onBackPressed, which finishes the activity and delivers this result.
        Intent resultIntent = IntentFactory.CreateLoginResultIntent(false, null, null);

        setResult(RESULT_CANCELED, resultIntent);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The child's resultCode and data are forwarded as they are. This does not finish the
        // activity, so the caller only receives the result when this screen later finishes.
        if (requestCode == START_LOGIN || requestCode == START_SIGNUP) {
            setResult(resultCode, data);
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
