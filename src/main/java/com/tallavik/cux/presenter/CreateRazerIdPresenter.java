/*
 * Lets the user save a Razer ID or skip it, then moves on. onSaveId checks the network, shows
 * progress and calls SetRazerId on a worker thread. An OK result, like a skip, goes to
 * goToNextStep, which opens the landing page when the launching intent carries one and then
 * finishes the activity. Any other status is shown through saveFailed, and the screen stays open
 * for another try.
 */
package com.tallavik.cux.presenter;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.tallavik.cux.R;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.cux.model.AndroidConnectivityModel;
import com.tallavik.cux.model.ModelCache;
import com.tallavik.cux.model.SynapseAuthenticationModel;
import com.tallavik.cux.view.CreateRazerIdView;

public class CreateRazerIdPresenter extends Presenter<CreateRazerIdView> {
    private static final String TAG = CreateRazerIdPresenter.class.getSimpleName();


    private SynapseAuthenticationModel mAuthModel;
    private AndroidConnectivityModel mConnectivityModel;

    public CreateRazerIdPresenter(Activity context, CreateRazerIdView view)
    {
        super(context, view);

        mAuthModel = ModelCache.getInstance(context).getAuthenticationModel();
        mConnectivityModel = new AndroidConnectivityModel(context);
    }

    public void onSaveId()
    {
        if (!mConnectivityModel.isNetworkConnected())
        {
            mView.saveFailed(new SynapseAuthenticationModel.Status(SynapseAuthenticationModel.Code.NO_NETWORK, ""));
        }
        else
        {
            mView.showProgress(R.string.label_please_wait, R.string.label_saving_razer_id, false);
            // The argument 1 is not read; the ID is taken from the view inside doInBackground.
            new RazerIdAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 1);
        }
    }

    public void onSkipClick()
    {
        Log.v(TAG, "onSkipClick");
        goToNextStep();
    }

    private class RazerIdAsyncTask extends AsyncTask<Integer, Void, SynapseAuthenticationModel.Status>
    {
        @Override
        protected SynapseAuthenticationModel.Status doInBackground(Integer... params)
        {
            return mAuthModel.SetRazerId(mView.getRazerId());
        }

        @Override
        protected void onPostExecute(SynapseAuthenticationModel.Status saveResult)
        {
            // Progress is hidden before either branch, so it never stays up after the request
            // returns.
            mView.hideProgress();
            if (saveResult.code == SynapseAuthenticationModel.Code.OK)
            {
                goToNextStep();
            }
            else
            {
                mView.saveFailed(saveResult);
            }
        }
    }

    private void goToNextStep()
    {
        // With no landing intent the activity just finishes without starting anything.
        if (IntentFactory.getLandingPageIntent(((Activity)mContext).getIntent()) != null)
        {
            mContext.startActivity(IntentFactory.getLandingPageIntent(((Activity)mContext).getIntent()));
        }
        ((Activity)mContext).finish();
    }
}
