/*
 * Shows a welcome screen for the one signed-in account of the SSO account type and lets the user
 * continue with it or switch accounts, handing both clicks to SSOStartPresenter. onCreate reads
 * the expected email from the launching intent and shows the account name it finds in
 * AccountManager. On every resume the account list is checked again. If no account is left, or the
 * single account's name differs from the expected email, onLoggedOut replaces this screen with the
 * auth flow, passing along the landing-page intent carried by the original intent.
 */
package com.tallavik.cux.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tallavik.cux.R;
import com.tallavik.cux.activity.base.BaseActivity;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.cux.custom.RoundedImageView;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cux.presenter.SSOStartPresenter;
import com.tallavik.cux.view.SSOStartView;

import java.io.File;

public class SSOStartActivity extends BaseActivity implements View.OnClickListener, SSOStartView {
    private static final String TAG = SSOStartActivity.class.getSimpleName();
    private Button mContinueButton;
    private SSOStartPresenter mPresenter;
    /**
     * Email the launching intent expects to be signed in; when the extra is absent this stays null
     * and the account-match check in checkIfAccountStillExists is skipped with a warning.
     */
    private String mUserEmail;
    private TextView mEmailTextView;
    private TextView mWelcomeTextView;
    private TextView mSwitchAccountsTextView;
    private RoundedImageView mProfilePicture;
    private AccountManager mAccountManager;
    @Override
    protected Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        // Both views register this activity as their listener in onCreate; a click from any other
        // id is ignored.
        if (v.getId() == R.id.button_continue) {
            mPresenter.continueWithSSO(v);
        } else if (v.getId() == R.id.textView_switch_accounts) {
            mPresenter.switchAccounts(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sso_start);

        // Must be assigned before loadEmailAddress runs below and before onResume, since both
        // query accounts through it.
        mAccountManager = (AccountManager)getSystemService(ACCOUNT_SERVICE);
        mContinueButton = (Button) findViewById(R.id.button_continue);
        mProfilePicture = (RoundedImageView) findViewById(R.id.rndImageView_prof_pic);

        mPresenter = new SSOStartPresenter(this, this);

        mUserEmail = getIntent().getStringExtra("com.tallavik.cux.base.IntentFactory.SSO_USER_EMAIL");

        mWelcomeTextView = (TextView) findViewById(R.id.textView_welcome);
        mEmailTextView = (TextView) findViewById(R.id.textView_welcome_user_email);
        mSwitchAccountsTextView = (TextView) findViewById(R.id.textView_switch_accounts);
        loadEmailAddress();

        mContinueButton.setOnClickListener(this);
        mSwitchAccountsTextView.setOnClickListener(this);

        // Zero means the intent supplied no welcome title resource, so the text from the layout is
        // kept.
        int titleStringId = IntentFactory.getWelcome(getIntent());
        if (titleStringId != 0){
            mWelcomeTextView.setText(titleStringId);
        }
    }

    @Override
    protected void onLoggedOut() {
        // The landing page from this activity's intent is passed into the new auth intent. finish
        // then drops this screen so back cannot return to a logged-out welcome.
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
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, so an account removed or replaced
        // elsewhere is noticed each time the user comes back.
        checkIfAccountStillExists();
    }

    /**
     * Example: accounts ["a@x"] with mUserEmail "b@x" leads to onLoggedOut. ["a@x"] with "a@x"
     * keeps the screen. An empty list logs out. Two or more accounts only log an error and keep
     * the screen.
     */
    private void checkIfAccountStillExists() {
        Account[] accounts = mAccountManager.getAccountsByType("com.tallavik.account.sso");
        if (accounts.length == 0) {
            onLoggedOut();
        } else if (accounts.length == 1){
            if (mUserEmail == null){
                Log.w(TAG, "No user email for current SSO account.");
            } else {
                String email = accounts[0].name;
                if (!email.equals(mUserEmail)){
                    onLoggedOut();
                }
            }
        } else {
            Log.e(TAG, "Multiple SSO accounts detected.");
        }
    }

    /**
     * Fills the email view only when exactly one account of the type exists; with zero or several,
     * the view keeps its layout text.
     */
    private void loadEmailAddress() {
        Account[] accounts = mAccountManager.getAccountsByType("com.tallavik.account.sso");
        if (accounts.length != 1) {
            Log.w(TAG, "Multiple SSO accounts detected.");
        } else {
            mEmailTextView.setText(accounts[0].name);
        }
    }

    private void loadProfilePicture() {
        String dirPath = Environment.getExternalStorageDirectory().toString() + "/rzr_prof_dir";
        File imgDir = new File(dirPath);

        if (!imgDir.isDirectory()) {
            Log.w(TAG, "Profile picture directory does not exist");
            return;
        }
        String imgPath = Environment.getExternalStorageDirectory().toString() + "/rzr_prof_dir/"+imgDir.list()[0];

        File imgFile = new File(imgPath);
        if(imgFile.exists()){
            BitmapFactory.Options options=new BitmapFactory.Options();
            options.inPreferredConfig= Bitmap.Config.ARGB_8888;
            Bitmap bitmap=BitmapFactory.decodeFile(imgPath);
            mProfilePicture.setImageBitmap(bitmap);
        }
    }
}
