/*
 * Gates and sends user feedback. validateFeedback enables the submit button only when there is
 * text and a button is checked. submitFeedback checks for a description and a network, then sends
 * category, title and description through the shared authentication model on a worker thread. On
 * completion the task thanks the user and finishes the activity.
 */
package com.tallavik.cux.presenter;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.tallavik.android.synapsesdk.Feedback;
import com.tallavik.cux.R;
import com.tallavik.cux.custom.RazerToast;
import com.tallavik.cux.model.AndroidConnectivityModel;
import com.tallavik.cux.model.ModelCache;
import com.tallavik.cux.model.SynapseAuthenticationModel;
import com.tallavik.cux.view.FeedbackView;

public class FeedbackPresenter extends Presenter<FeedbackView>
{
    private AndroidConnectivityModel mConnectivityModel;
    private SynapseAuthenticationModel mAuthModel;

    public FeedbackPresenter(Activity context, FeedbackView view)
    {
        super(context, view);
        mConnectivityModel = new AndroidConnectivityModel(context);
        mAuthModel = ModelCache.getInstance(context).getAuthenticationModel();
    }

    /**
     * -1 marks no checked button, so the submit button needs both a non-empty text and a checked
     * button; a null text throws here.
     */
    public void validateFeedback(String feedbackText, int checkedButtonID) {
        if(!((feedbackText.length()>0)&&(checkedButtonID!=-1))) {
            mView.disableSubmitButton();
        }
        else {
            mView.enableSubmitButton();
        }
    }

    /**
     * The return value is always 1 and says nothing about the outcome, which arrives later in
     * onPostExecute. An empty or null description only shows a toast and sends nothing, and the
     * title is not checked at all.
     */
    public Long submitFeedback(Feedback.Category category, String title, String description){
        if(!TextUtils.isEmpty(description)) {
            if (mConnectivityModel.isNetworkConnected()) {
                mView.showProgressBar();
                SubmitFeedbackAsyncTask submitFeedbackAsyncTask = new SubmitFeedbackAsyncTask(category, title, description);
                submitFeedbackAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else
            {
                new RazerToast(mContext, mContext.getString(R.string.no_network_connection), 0).show();
            }
        }
        else
        {
            new RazerToast(mContext, mContext.getString(R.string.description_should_not_be_empty), 0).show();
        }

        return 1L;
    }

    private class SubmitFeedbackAsyncTask extends AsyncTask<Void, Long, Long> {
        Feedback.Category mCategory;
        String mTitle;
        String mDescription;

        SubmitFeedbackAsyncTask(Feedback.Category category, String title, String description){
            mCategory = category;
            mTitle = title;
            mDescription = description;
        }

        @Override
        protected Long doInBackground(Void... params) {
            return mAuthModel.submitFeedback(mCategory, mTitle, mDescription);
        }

        @Override
        protected void onPostExecute(Long result) {
            // The returned value is not read: the thank-you toast and finish happen for any
            // result.
            super.onPostExecute(result);
            mView.hideProgressBar();
            new RazerToast(mContext, mContext.getString(R.string.thank_you_your_feedback_has_been_submitted), 0).show();
            ((Activity)mContext).finish();
        }
    }
}
