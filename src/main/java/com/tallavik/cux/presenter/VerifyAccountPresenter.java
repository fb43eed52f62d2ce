/*
 * Lets the user ask for the verification e-mail again and move on from this screen. onResendEmail
 * checks connectivity first. When offline, it reports NO_NETWORK straight to the view without
 * starting a task. Otherwise it asks the authentication model off the main thread and tells the
 * view of success or passes on the failing status. onContinue chooses the next screen by whether
 * the account has an ID yet, then finishes.
 */
package com.tallavik.cux.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.tallavik.cux.base.IntentFactory;
import com.tallavik.cux.model.AndroidConnectivityModel;
import com.tallavik.cux.model.ModelCache;
import com.tallavik.cux.model.SynapseAuthenticationModel;
import com.tallavik.cux.view.VerifyAccountView;

public class VerifyAccountPresenter extends Presenter<VerifyAccountView> {
    private final SynapseAuthenticationModel mAuthModel;
    private final AndroidConnectivityModel mConnectivityModel;

    public VerifyAccountPresenter(Activity context, VerifyAccountView view) {
        super(context, view);
        mAuthModel = ModelCache.getInstance(context).getAuthenticationModel();
        mConnectivityModel = new AndroidConnectivityModel(context);
    }

    public void onResendEmail() {
        if (!mConnectivityModel.isNetworkConnected()) {
            // The status message is empty; the view has only the NO_NETWORK code to react to.
            mView.verificationResendFailed(new SynapseAuthenticationModel.Status(SynapseAuthenticationModel.Code.NO_NETWORK, ""));
            return;
        }
        new AsyncTask<Void, Void, SynapseAuthenticationModel.Status>() {
            @Override
            protected SynapseAuthenticationModel.Status doInBackground(Void... params) {
                return mAuthModel.ResendVerificationEmail(null, null);
            }

            @Override
            protected void onPostExecute(SynapseAuthenticationModel.Status status) {
                // Every code other than OK goes to the failure callback together with the model's
                // status.
                if (status.code == SynapseAuthenticationModel.Code.OK) {
                    mView.verificationResent();
                } else {
                    mView.verificationResendFailed(status);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * An account without an ID goes on to set one; otherwise to the landing page.
     */
    public void onContinue() {
        // The landing intent is read before branching, so the ID screen is handed it too.
        Intent landing = IntentFactory.getLandingPageIntent(((Activity) mContext).getIntent());
        // TextUtils.isEmpty counts both null and an empty string as having no ID.
        if (TextUtils.isEmpty(mAuthModel.getRazerId())) {
            mContext.startActivity(IntentFactory.CreateRazerIdIntent(mContext, landing));
        } else if (landing != null) {
            mContext.startActivity(landing);
        }
        // Finishes in every branch, even when the landing intent is null and no screen is started.
        finishActivity();
    }
}
