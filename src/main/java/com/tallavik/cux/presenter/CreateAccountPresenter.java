/*
 * Validates the sign-up form, creates the account on a worker thread, then fetches the new user's
 * profile and records it in the system AccountManager before opening the verification screen.
 * Control runs from onCreateAccount to CreateAccountAsyncTask, and only on an OK status on to
 * UpdateInfoAsyncTask. The progress dialog shown at the start stays up across both tasks and is
 * hidden where a failure is reported or at the end. Both tasks share mAuthModel, whose credentials
 * and user are read once sign-up succeeds. Separately, onAgreeTerms makes two phrases of the terms
 * text clickable, each opening a web view.
 */
package com.tallavik.cux.presenter;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.tallavik.android.synapsesdk.LoginData;
import com.tallavik.android.synapsesdk.UserDataV7;
import com.tallavik.cux.R;
import com.tallavik.cux.base.BundleFactory;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.cux.model.AccountCacher;
import com.tallavik.cux.model.AndroidConnectivityModel;
import com.tallavik.cux.model.CredentialsModel;
import com.tallavik.cux.model.ModelCache;
import com.tallavik.cux.model.SynapseAuthenticationModel;
import com.tallavik.cux.view.CreateAccountView;

public class CreateAccountPresenter extends Presenter<CreateAccountView>
{
    private static final String TAG = CreateAccountPresenter.class.getSimpleName();
    private SynapseAuthenticationModel mAuthModel;
    private CredentialsModel mCredentialsModel;
    private AndroidConnectivityModel mConnectivityModel;
    private AccountManager mAccountManager;

    /**
     * Clickable span that always underlines its text and tints it only after setColor; the
     * initializer's -1 means keep the paint's existing link color.
     */
    private abstract class ColoredClickableSpan extends ClickableSpan{
        private int color;

        {
            color = -1;
        }

        public void setColor(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint ds) {

            ds.setUnderlineText(true); // set to false to remove underline
            // -1 is the "not set" marker, so a color is applied only when its int value is not -1.
            if(color != -1) {
                ds.setColor(color);
            }
        }
    };

    public CreateAccountPresenter(Activity context, CreateAccountView view)
    {
        super(context, view);

        mAuthModel = ModelCache.getInstance(mContext).getAuthenticationModel();
        mCredentialsModel = new CredentialsModel();
        mConnectivityModel = new AndroidConnectivityModel(context);
        mAccountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
    }

    /**
     * Checks run in a fixed order, and only the first failure is reported as a Status with an
     * empty message. For example, an invalid email with an unchecked box reports BAD_EMAIL only.
     * The network is checked last, so form errors still show while offline.
     */
    public void onCreateAccount()
    {
        if (!mCredentialsModel.ValidateEmail(mView.getEmail()))
        {
            mView.createAccountFailed(new SynapseAuthenticationModel.Status(SynapseAuthenticationModel.Code.BAD_EMAIL, ""));
        }
        else if (!mCredentialsModel.ValidatePassword(mView.getPassword()))
        {
            mView.createAccountFailed(new SynapseAuthenticationModel.Status(SynapseAuthenticationModel.Code.BAD_PASSWORD, ""));
        }
        else if (!mView.isTermsAndConditionsChecked())
        {
            mView.createAccountFailed(new SynapseAuthenticationModel.Status(SynapseAuthenticationModel.Code.TOC_UNCHECKED, ""));
        }
        else if (!mConnectivityModel.isNetworkConnected())
        {
            mView.createAccountFailed(new SynapseAuthenticationModel.Status(SynapseAuthenticationModel.Code.NO_NETWORK, ""));
        }
        else
        {
            mView.showProgress(R.string.label_please_wait, R.string.label_creating_account, false);
            // Stored accounts are cleared before the sign-up request is sent.
            mAuthModel.removeAllAccounts();
            // The argument 1 is not read by doInBackground.
            new CreateAccountAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 1);
        }
    }

    private class CreateAccountAsyncTask extends AsyncTask<Integer, Void, SynapseAuthenticationModel.Status>
    {
        @Override
        protected SynapseAuthenticationModel.Status doInBackground(Integer... params)
        {
            // The view's fields are read here on the worker thread, not when the task is created.
            String email = mView.getEmail();
            String password = mView.getPassword();
            SynapseAuthenticationModel.Status result = mAuthModel.SignupWithEmail(email, password);
            return result;
        }

        @Override
        protected void onPostExecute(SynapseAuthenticationModel.Status createAccountStatus)
        {
            switch (createAccountStatus.code)
            {
                case OK:
                    // The progress dialog is left showing; UpdateInfoAsyncTask hides it when the
                    // profile step ends.
                    new UpdateInfoAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;

                default:
                    mView.createAccountFailed(createAccountStatus);
                    mView.hideProgress();
                    break;
            }
        }
    }

    /**
     * Attaches two click targets to the given text at fixed character offsets: terms starts at
     * index 21 and privacy at 42, each running for the length of its label string. The text must
     * place the labels exactly there, and setSpan throws if an end passes the text length. For
     * example, a 16-character label makes the terms span cover indices 21 to 36.
     */
    public void onAgreeTerms(String termsOfServiceText)
    {
        SpannableString ss = new SpannableString(termsOfServiceText);
        ColoredClickableSpan clickableSpanTermsOfService = new ColoredClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebView(mContext.getString(R.string.label_terms_of_service), mContext.getString(R.string.url_terms_of_service));
            }
        };

        clickableSpanTermsOfService.setColor(mContext.getResources().getColor(R.color.white));
        ss.setSpan(clickableSpanTermsOfService, 21, 21+mContext.getString(R.string.label_terms_of_service).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ColoredClickableSpan clickableSpanPrivacyPolicy = new ColoredClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebView(mContext.getString(R.string.label_privacy_policy), mContext.getString(R.string.url_privacy_policy));
            }
        };
        // Only the terms span gets setColor, so this one keeps the paint's default link color.
        ss.setSpan(clickableSpanPrivacyPolicy, 42, 42+mContext.getString(R.string.label_privacy_policy).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mView.setTextTerms(ss);
        // Without LinkMovementMethod the TextView does not route taps to the spans' onClick.
        mView.setTextTermsMovement(LinkMovementMethod.getInstance());
    }

    private void openWebView(String title, String url)
    {
        Intent landingIntent =IntentFactory.getLandingPageIntent(((Activity)mContext).getIntent());
        mContext.startActivity(IntentFactory.CreateWebViewIntent(mContext, landingIntent, title, url));
    }

    /**
     * Looks for an SSO account whose stored USER_ID equals the signed-in user's ID. If one is
     * found, its password is refreshed with the OAuth credentials, along with the SSO credentials
     * and last login time, and the method returns. Otherwise a new account named after the first
     * email login is added, but only when userData is non-null and has at least one email login;
     * without these nothing is stored.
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
            // Any exception from the profile fetch is swallowed, so a failure reaches
            // onPostExecute as null.
            UserDataV7 v7 = null;
            try {
                v7 = mAuthModel.getUserDataV7();
            }
            catch (Exception e){

            }
            return v7;
        }

        @Override
        protected void onPostExecute(UserDataV7 userData)
        {
            // The account is saved, RESULT_OK set and the verify screen opened even when userData
            // is null.
            addNewAccount(userData);
            ((Activity)mContext).setResult(Activity.RESULT_OK, IntentFactory.CreateLoginResultIntent(true, mAuthModel.getSSOCredentials(), mAuthModel.getOAuthCredentials()));
            if (userData != null)
            {
                if (userData.GetEmailLoginCount() > 0)
                {
                    // A single verified email login is enough to set the validated flag; nothing
                    // here ever clears it.
                    for (int i = 0; i < userData.GetEmailLoginCount(); ++i)
                    {
                        LoginData loginData = userData.GetEmailLogin(i);
                        if (loginData != null && loginData.Verified)
                        {
                            AccountCacher.getInstance(mContext).setIsAccountValidated(true);
                        }
                    }
                }
                // The Razer ID is cached only when non-empty, so an earlier cached value is
                // otherwise kept.
                if (TextUtils.isEmpty(userData.GetRazerId()) == false)
                {
                    AccountCacher.getInstance(mContext).setRazerID(userData.GetRazerId());
                }
            }
            mView.hideProgress();
            Intent intent = IntentFactory.getLandingPageIntent(((Activity) mContext).getIntent());
            // The activity is not finished here; the verify screen is started with the landing
            // intent passed along.
            mContext.startActivity(IntentFactory.CreateVerifyIntent(mContext, intent));
        }
    }
}
