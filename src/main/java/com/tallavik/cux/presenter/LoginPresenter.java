/*
 * Signs a user in with email and password and stores the session in the system AccountManager.
 * onLogin validates the form and starts LoginAsyncTask. An OK status chains to
 * UpdateInfoAsyncTask, which fetches the profile, stores or refreshes the SSO account, caches
 * validation and Razer ID, and writes the avatar to external storage before ending through
 * loginSuccess. loginSuccess sets RESULT_OK with the SSO and OAuth credentials and finishes;
 * onResume calls it too, so an already logged-in session closes the screen without the form being
 * used.
 */
package com.tallavik.cux.presenter;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.tallavik.android.synapsesdk.LoginData;
import com.tallavik.android.synapsesdk.LoginIDNotVerifiedException;
import com.tallavik.android.synapsesdk.UserDataV7;
import com.tallavik.cux.R;
import com.tallavik.cux.base.BundleFactory;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.cux.model.AccountCacher;
import com.tallavik.cux.model.AndroidConnectivityModel;
import com.tallavik.cux.model.CredentialsModel;
import com.tallavik.cux.model.ModelCache;
import com.tallavik.cux.model.SynapseAuthenticationModel;
import com.tallavik.cux.view.LoginView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LoginPresenter extends Presenter<LoginView> {
    private static final String TAG = LoginPresenter.class.getSimpleName();
    private SynapseAuthenticationModel mAuthModel;
    private CredentialsModel mCredentialsModel;
    private AndroidConnectivityModel mConnectivityModel;
    private AccountManager mAccountManager;
    View signInView;

    public LoginPresenter(Activity context, LoginView view) {
        super(context, view);
        mAuthModel = ModelCache.getInstance(context).getAuthenticationModel();
        mCredentialsModel = new CredentialsModel();
        mConnectivityModel = new AndroidConnectivityModel(context);
        mAccountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAuthModel.isLoggedIn()) {
            loginSuccess();
        }
    }

    /**
     * Same order as sign-up but without the terms box: email, password, then network, with only
     * the first failure reported.
     */
    public void onLogin(View signInView) {
        this.signInView = signInView;
        // Email is invalid
        if (!mCredentialsModel.ValidateEmail(mView.getEmail())) {
            mView.onLoginFailed(new SynapseAuthenticationModel.Status(SynapseAuthenticationModel.Code.BAD_EMAIL, ""));
        }
        // Password is invalid
        else if (!mCredentialsModel.ValidatePassword(mView.getPassword())) {
            mView.onLoginFailed(new SynapseAuthenticationModel.Status(SynapseAuthenticationModel.Code.BAD_PASSWORD, ""));
        }
        // No internet connection
        else if (!mConnectivityModel.isNetworkConnected()) {
            mView.onLoginFailed(new SynapseAuthenticationModel.Status(SynapseAuthenticationModel.Code.NO_NETWORK, ""));
        }
        // We're good to login.
        else {
            mView.showProgress(0, R.string.label_logging_in, false);
            // removeAllAccounts runs before the login request is sent, whether or not the login
            // then succeeds.
            mAuthModel.removeAllAccounts();
            new LoginAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 1);
        }
    }

    public void onForgotPassword() {
    }

    private class LoginAsyncTask extends AsyncTask<Integer, Void, SynapseAuthenticationModel.Status> {
        private boolean hasRazerId = false;

        @Override
        protected SynapseAuthenticationModel.Status doInBackground(Integer... params) {
            String email = mView.getEmail();
            String password = mView.getPassword();

            SynapseAuthenticationModel.Status result;

            try
            {
                result = mAuthModel.LoginWithEmail(email, password);
            }
            catch (LoginIDNotVerifiedException e)
            {
                result = new SynapseAuthenticationModel.Status(SynapseAuthenticationModel.Code.LOGIN_ID_NOT_VERIFIED, e.GetRegistrationKey());
            }

            if (result.code == SynapseAuthenticationModel.Code.OK)
            {
                hasRazerId = !TextUtils.isEmpty(mAuthModel.getRazerId());
            }
            return result;
        }

        @Override
        protected void onPostExecute(SynapseAuthenticationModel.Status loginResult) {
            switch (loginResult.code) {
                case OK:
                    // Progress stays up; UpdateInfoAsyncTask hides it on both of its paths.
                    new UpdateInfoAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;

                default:
                    mView.onLoginFailed(loginResult);
                    mView.hideProgress();
                    break;
            }
        }
    }

    /**
     * Refreshes the SSO account whose USER_ID matches the signed-in user, updating its password,
     * SSO credentials and last login time. With no match, it adds an account named after the first
     * email login; with null userData or no email logins nothing is stored.
     */
    private void addNewAccount(UserDataV7 userData) {
        Account[] accounts = mAccountManager.getAccountsByType("com.tallavik.account.sso");
        for (Account account : accounts) {
            String razerUUID = mAccountManager.getUserData(account, "com.tallavik.cux.base.USER_ID");
            if (razerUUID != null && razerUUID.equals(mAuthModel.getRazerUser().GetId())) {
                mAccountManager.setPassword(account, mAuthModel.getOAuthCredentials());
                mAccountManager.setUserData(account, "com.tallavik.cux.base.SSO_CREDENTIALS", mAuthModel.getSSOCredentials());
                mAccountManager.setUserData(account, "com.tallavik.cux.base.LAST_LOGIN_TIME", "" + System.currentTimeMillis());
                return;
            }
        }
        if (userData != null && userData.GetEmailLoginCount() > 0) {
            LoginData loginData = userData.GetEmailLogin(0);
            Account account = new Account(loginData.Login, "com.tallavik.account.sso");
            mAccountManager.addAccountExplicitly(account, mAuthModel.getOAuthCredentials(), BundleFactory.createAccountInfoBundle(mAuthModel.getRazerUser().GetId(), mAuthModel.getSSOCredentials(), System.currentTimeMillis()));
        }
    }

    private class UpdateInfoAsyncTask extends AsyncTask<Void, Void, UserDataV7>
    {
        @Override
        protected UserDataV7 doInBackground(Void... params)
        {
            UserDataV7 v7 = null;
            try {
                // A failed fetch is swallowed and becomes null, which onPostExecute turns into a
                // logout and an UNKNOWN failure.
                v7 = mAuthModel.getUserDataV7();
            }
            catch (Exception e){

            }
            return v7;
        }

        @Override
        protected void onPostExecute(UserDataV7 userData)
        {
            // Order: store the account, cache validation and Razer ID, save the avatar, then open
            // the landing page and finish. Without the user data nothing can be stored, so the
            // login is undone and reported as failed.
            if (userData == null) {
                mAuthModel.logOut();
                mView.hideProgress();
                mView.onLoginFailed(new SynapseAuthenticationModel.Status(SynapseAuthenticationModel.Code.UNKNOWN, ""));
                return;
            }
            addNewAccount(userData);
            if (userData.GetEmailLoginCount() > 0)
            {
                for (int i = 0; i < userData.GetEmailLoginCount(); ++i)
                {
                    LoginData loginData = userData.GetEmailLogin(i);
                    // Any verified email login sets the flag; an unverified one never clears it.
                    if (loginData != null && loginData.Verified)
                    {
                        AccountCacher.getInstance(mContext).setIsAccountValidated(true);
                    }
                }
            }
            if (TextUtils.isEmpty(userData.GetRazerId()) == false)
            {
                AccountCacher.getInstance(mContext).setRazerID(userData.GetRazerId());
            }
            // Runs on the main thread, after the account and cache updates and before the screen
            // changes.
            saveProfilePictureToStorage(userData);
            mView.hideProgress();
            mView.onLoginSuccess();
            // When the launching intent carries a landing page, it is started before loginSuccess
            // finishes this activity.
            if (IntentFactory.getLandingPageIntent(((Activity)mContext).getIntent()) != null){
                mContext.startActivity(IntentFactory.getLandingPageIntent(((Activity)mContext).getIntent()));
            }
            loginSuccess();
        }
    }

    /**
     * Shared end point for a fresh login and for a session found already logged in on resume.
     */
    private void loginSuccess()
    {
        ((Activity)mContext).setResult(Activity.RESULT_OK, IntentFactory.CreateLoginResultIntent(true, mAuthModel.getSSOCredentials(), mAuthModel.getOAuthCredentials()));
        finishActivity();
    }

    /**
     * Writes the avatar as rzr_prof_dir/<user ID>.png under external storage, overwriting any
     * earlier file for that user; a null avatar writes nothing. mkdir creates only the last
     * directory level, and if the directory still does not exist the picture is skipped with a
     * warning.
     */
    private void saveProfilePictureToStorage(UserDataV7 userData)
    {
        Bitmap profilePicture = userData.GetAvatar();
        if(profilePicture != null) {
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File razerProfDirectory = new File(extStorageDirectory + "/rzr_prof_dir");
            if (!razerProfDirectory.isDirectory())
                razerProfDirectory.mkdir();
            if(razerProfDirectory.isDirectory() == false)
                Log.w(TAG, "Could not locate or create Razer profile directory.");
            else {
                try {
                    String razerUUID = mAuthModel.getRazerUser().GetId();

                    File razerProfFile = new File(razerProfDirectory, razerUUID + ".png");
                    FileOutputStream out = new FileOutputStream(razerProfFile);

                    // Compress bitmap to PNG
                    if (profilePicture.compress(Bitmap.CompressFormat.PNG, 100, out) == false)
                        Log.w(TAG, "Could not save prof picture to external storage.");

                    out.close();
                }
                catch (IOException e)
                {
                    // I/O failures are only printed; the method returns normally and the login
                    // still completes.
                    e.printStackTrace();
                }
            }
        }
    }
}
