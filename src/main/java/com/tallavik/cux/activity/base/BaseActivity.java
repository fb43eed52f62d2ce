/*
 * Base screen that passes each lifecycle callback on to the presenter a subclass supplies and
 * reports device and pause or resume events to analytics. It also manages a single progress dialog
 * for the view. On every resume it checks that the logged-in user still matches the account type
 * held by the system AccountManager, and if not it logs out and calls the subclass hook
 * onLoggedOut.
 */
package com.tallavik.cux.activity.base;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;

import com.tallavik.cux.base.CommonConstants;
import com.tallavik.cux.helper.AnalyticsHelper;
import com.tallavik.cux.model.ModelCache;
import com.tallavik.cux.model.SynapseAuthenticationModel;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cux.view.View;

public abstract class BaseActivity extends AppCompatActivity implements View {

    private static final String TAG = BaseActivity.class.getSimpleName();
    private AccountManager mAccountManager;
    private SynapseAuthenticationModel mAuthModel;
    /**
     * May return null; every forwarder below checks for that, so a subclass that creates its
     * presenter after super.onCreate skips the presenter's onCreate.
     */
    protected abstract Presenter getPresenter();

    private ProgressDialog mProgressDialog;
    /**
     * Resource ids the current dialog was built with, so a repeat call with the same ids reuses
     * it; 0 means none.
     */
    private int mProgressDialogTitle;
    private int mProgressDialogDescription;

    @Override
    public synchronized void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Clearing the ids forces the next showProgress to build a fresh dialog.
        mProgressDialog = null;
        mProgressDialogTitle = 0;
        mProgressDialogDescription = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getPresenter() != null) {
            getPresenter().onCreate();
        }
        // Must be set here, since onResume's account check reads it.
        mAccountManager = (AccountManager) getSystemService(Context.ACCOUNT_SERVICE);
        mAuthModel = ModelCache.getInstance(this).getAuthenticationModel();

        AnalyticsHelper.getInstance(this).sendDeviceModelAndOS();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().onPause();
        }
        AnalyticsHelper.getInstance(this).activityOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            getPresenter().onResume();
        }
        // Runs after the presenter has resumed, so a logout found here reaches onLoggedOut after
        // presenter.onResume.
        checkIfAccountStillExists();
        AnalyticsHelper.getInstance(this).activityOnResume();
    }

    protected void onStart() {
        super.onStart();
        if (getPresenter() != null) {
            getPresenter().onStart();
        }
    }

    protected void onStop() {
        super.onStop();
        if (getPresenter() != null) {
            getPresenter().onStop();
        }
    }

    @Override
    public synchronized void showProgress(int title, int description, boolean cancellable) {
        // A visible dialog with equal ids is kept: showProgress(a, b) twice shows one dialog,
        // while showProgress(a, c) dismisses it and builds another.
        if (mProgressDialog != null) {
            // we've already got a progress dialog
            if (!mProgressDialog.isShowing()
                    || title != mProgressDialogTitle
                    || description != mProgressDialogDescription) {
                // It's not still running or has the title/descriptor changed?
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        }

        mProgressDialogTitle = title;
        mProgressDialogDescription = description;

        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            // A title of 0 means no title, but the description is always looked up, so it must be
            // a valid string id.
            if (title != 0) {
                mProgressDialog.setTitle(getString(mProgressDialogTitle));
            }
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage(getString(mProgressDialogDescription));
            // Cancelling, possible only when cancellable, acts like pressing back.
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onBackPressed();
                }
            });
        }

        // Applied on every call, so a reused dialog picks up the new setting.
        mProgressDialog.setCancelable(cancellable);
        mProgressDialog.show();
    }

    /**
     * Only acts when logged in: no account of the type means logout; otherwise only the first
     * account's stored user id is compared. If the model has no user object, no logout happens.
     */
    private void checkIfAccountStillExists() {
        SynapseAuthenticationModel authenticationModel = ModelCache.getInstance(this).getAuthenticationModel();
        Account[] razerAccounts = mAccountManager.getAccountsByType(CommonConstants.ACCOUNT_TYPE);
        if (authenticationModel.isLoggedIn()) {
            if (razerAccounts.length > 1) {
                Log.e(TAG, "Multiple SSO accounts detected.");
            }
            if (razerAccounts.length == 0) {
                logout();
            } else {
                //user account for this app still exists, check if the UUID matches
                String razerUUID = mAccountManager.getUserData(razerAccounts[0], "com.tallavik.cux.base.USER_ID");
                if (authenticationModel.getRazerUser() != null
                        && !authenticationModel.getRazerUser().GetId().equals(razerUUID)) {
                    logout();
                }
            }
        }
    }

    private void logout() {
        // Logs out the model cached at creation, then lets the subclass react.
        mAuthModel.logOut();
        onLoggedOut();
    }

    protected abstract void onLoggedOut();
}
