/*
 * Offers two ways out of this screen: sign in with the first stored account of the app's account
 * type, or sign out and open the sign-in screen. continueWithSSO shows progress and runs the login
 * on the thread pool. Back on the main thread, it either returns both credentials as the activity
 * result and opens the landing page, or falls back to switchAccounts. Both paths finish the
 * activity. The landing intent is read afresh each time from the intent that started the activity.
 */
package com.tallavik.cux.presenter;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.tallavik.cux.R;
import com.tallavik.cux.base.CommonConstants;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.cux.model.ModelCache;
import com.tallavik.cux.model.SynapseAuthenticationModel;
import com.tallavik.cux.view.SSOStartView;

public class SSOStartPresenter extends Presenter<SSOStartView> {
    private final SynapseAuthenticationModel mAuthModel;

    public SSOStartPresenter(Activity context, SSOStartView view) {
        super(context, view);
        mAuthModel = ModelCache.getInstance(context).getAuthenticationModel();
    }

    private Intent getLandingIntent() {
        return IntentFactory.getLandingPageIntent(((Activity) mContext).getIntent());
    }

    /**
     * Signs in as the stored account. A refused token signs out and leads to the sign-in screen.
     */
    public void continueWithSSO(View v) {
        AccountManager am = (AccountManager) mContext.getSystemService(Context.ACCOUNT_SERVICE);
        Account[] accounts = am.getAccountsByType(CommonConstants.ACCOUNT_TYPE);
        // With no stored account there is nothing to sign in with, so this is handled exactly as
        // choosing another account.
        if (accounts.length == 0) {
            switchAccounts(v);
            return;
        }
        // When several accounts of this type exist, only the first one returned is tried.
        final Account account = accounts[0];
        // The dialog is not cancellable, so the user cannot leave while the background login runs.
        mView.showProgress(0, R.string.label_logging_in, false);
        new AsyncTask<Void, Void, SynapseAuthenticationModel.Status>() {
            @Override
            protected SynapseAuthenticationModel.Status doInBackground(Void... params) {
                return mAuthModel.LoginWithSSO(account);
            }

            @Override
            protected void onPostExecute(SynapseAuthenticationModel.Status status) {
                mView.hideProgress();
                if (status.code == SynapseAuthenticationModel.Code.OK) {
                    // A missing landing intent only skips opening it; the result is still set and
                    // the activity still finishes.
                    if (getLandingIntent() != null) {
                        mContext.startActivity(getLandingIntent());
                    }
                    ((Activity) mContext).setResult(Activity.RESULT_OK, IntentFactory.CreateLoginResultIntent(true,
                            mAuthModel.getSSOCredentials(), mAuthModel.getOAuthCredentials()));
                    // The result is set before finishing, so the caller receives RESULT_OK with
                    // both credentials.
                    finishActivity();
                } else {
                    // Any status other than OK ends in signing out and showing the sign-in screen;
                    // null is passed because switchAccounts never reads its view argument.
                    switchAccounts(null);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Signs out before starting the sign-in screen, so no earlier session is left behind. This
     * screen then finishes without setting a result.
     */
    public void switchAccounts(View v) {
        mAuthModel.logOut();
        mContext.startActivity(IntentFactory.CreateAuthIntent(mContext, getLandingIntent(), R.string.app_name,
                R.drawable.splash_icon, true, true));
        finishActivity();
    }
}
