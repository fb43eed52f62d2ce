/*
 * Collects a feedback type and a comment and sends them through the authentication model taken
 * from ModelCache. The radio listener sets category and title, and both it and the comment's text
 * watcher call validateFeedback, which enables the submit button only when there is text and a
 * checked type. Pressing submit trims the comment and checks that it is non-empty and that the
 * network is up. It then shows the progress bar, disables the button and runs
 * SubmitFeedbackAsyncTask off the UI thread. That task's result either reports failure and
 * re-enables the button, or shows thanks and closes the activity.
 */
package com.daltanor.android.dealsv2.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.crashlytics.android.Crashlytics;
import com.tallavik.android.synapsesdk.Feedback;
import com.tallavik.cortex.dealsv2.R;
import com.tallavik.cux.activity.base.BaseActivity;
import com.tallavik.cux.custom.RazerToast;
import com.tallavik.cux.model.AndroidConnectivityModel;
import com.tallavik.cux.model.ModelCache;
import com.tallavik.cux.model.SynapseAuthenticationModel;
import com.tallavik.cux.presenter.Presenter;

import io.fabric.sdk.android.Fabric;

public class ActivityFeedback extends BaseActivity {

    @BindView(R.id.radioGroup1)
    RadioGroup feedbackTypeRadioGroup;

    @BindView(R.id.etComment)
    TextView commentTextView;

    @BindView(R.id.pgBar)
    ProgressBar progressBar;

    @BindView(R.id.imgFeedBackBack)
    ImageView imgFeedBackBack;

    @BindView(R.id.btnSubmit)
    Button submitButton;

    private SynapseAuthenticationModel mAuthModel;

    private AndroidConnectivityModel mConnectivityModel;

    /**
     * comment holds the trimmed text of the last submit. title and category are set only by the
     * radio listener and read when submit is pressed, so they stay null until the checked radio
     * button changes.
     */
    String comment;
    String title;
    Feedback.Category category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.a_feedback);
        // The @BindView fields are filled here, so every use of them below must come after this
        // line.
        ButterKnife.bind(this);

        // Runs once on open so the button starts in the right state for whatever text and
        // selection the layout starts with, before any listener has fired.
        validateFeedback(commentTextView.getText().toString(), feedbackTypeRadioGroup.getCheckedRadioButtonId());

        feedbackTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each choice maps to a feedback category plus a title string sent with it. An id
                // not listed falls back to a bug report.
                switch (checkedId) {
                    case R.id.radio0:
                        category = Feedback.Category.FEATURE_REQUEST;
                        title = getString(R.string.i_have_suggestion);
                        break;
                    // This id comes from the com.tallavik.cux R class, unlike the other two
                    // cases.
                    case com.tallavik.cux.R.id.radio1:
                        category = Feedback.Category.BUG_REPORT;
                        title = getString(R.string.i_have_problem);
                        break;
                    case R.id.radio2:
                        category = Feedback.Category.GENERAL;
                        title = getString(R.string.other);
                        break;
                    default:
                        category = Feedback.Category.BUG_REPORT;
                        title = getString(R.string.i_have_problem);
                        break;
                }
                // Re-checked here because picking a type can be what turns the button on, for
                // example when text was already typed but no type had been chosen.
                validateFeedback(commentTextView.getText().toString(), feedbackTypeRadioGroup.getCheckedRadioButtonId());
            }
        });
        mConnectivityModel = new AndroidConnectivityModel(this);
        mAuthModel = ModelCache.getInstance(this).getAuthenticationModel();
    }

    @OnClick(R.id.imgFeedBackBack)
    void onBackClick(){
        onBackPressed();
    }

    @Override
    protected Presenter getPresenter() {
        return null;
    }

    @Override
    protected void onLoggedOut() {

    }

    /**
     * Sends the feedback off the UI thread. A send that fails keeps the screen and the comment, so
     * the user can try again.
     */
    private class SubmitFeedbackAsyncTask extends AsyncTask<Void, Long, Long> {
        Feedback.Category mCategory;
        String mTitle;
        String mDescription;

        SubmitFeedbackAsyncTask(Feedback.Category category, String title, String description) {
            mCategory = category;
            mTitle = title;
            mDescription = description;
        }

        @Override
        protected Long doInBackground(Void... nulls) {
            try {
                // A null here covers both a null result from the model and any RuntimeException,
                // and onPostExecute treats null as a failed send.
                return mAuthModel.submitFeedback(mCategory, mTitle, mDescription);
            } catch (RuntimeException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Long result) {
            super.onPostExecute(result);
            // onPostExecute runs on the UI thread, so the progress bar, the button and the toasts
            // can be touched here.
            hideProgressBar();
            if (result == null) {
                new RazerToast(ActivityFeedback.this, getString(R.string.feedback_send_fail), Toast.LENGTH_SHORT).show();
                enableSubmitButton();
                return;
            }

            // Only a non-null result counts as success, which closes the screen.
            new RazerToast(
                    ActivityFeedback.this,
                    getString(R.string.thank_you_your_feedback_has_been_submitted),
                    Toast.LENGTH_SHORT
            )
            .show();
            finish();
        }
    }

    public Long submitFeedback(Feedback.Category category, String title, String description) {
        // The description is the trimmed comment, so whitespace-only text stops here with a toast
        // even though validateFeedback enabled the button for it.
        if (!TextUtils.isEmpty(description)) {
            if(mConnectivityModel.isNetworkConnected()) {
                showProgressBar();
                // One send at a time: the button comes back only if this one fails.
                disableSubmitButton();

                SubmitFeedbackAsyncTask task = new SubmitFeedbackAsyncTask(category, title, description);
                // The thread-pool executor runs the task in parallel instead of queuing it behind
                // other AsyncTasks on the default serial executor.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new RazerToast(
                        this,
                        getString(R.string.no_network_connection),
                        Toast.LENGTH_SHORT
                ).show();
            }
        } else {
            new RazerToast(
                    this,
                    getString(R.string.description_should_not_be_empty),
                    Toast.LENGTH_SHORT
            ).show();
        }

        // Returns 1 whichever branch runs, and onSubmitClicked ignores the value.
        return new Long(1);
    }

    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmitClicked(View view){
        comment = commentTextView.getText().toString().trim();
        submitFeedback(category, title, comment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = false;
        switch (item.getItemId()) {
            // The action bar's home button acts like the back key, and the event is reported as
            // handled.
            case android.R.id.home: {
                res = true;
                onBackPressed();
            } break;
            default: res = super.onOptionsItemSelected(item); break;
        }

        return res;
    }

    @OnTextChanged(R.id.etComment)
    public void onTextChange(CharSequence s) {
        // Called by the binding on every text change, with the full current text.
        validateFeedback(s.toString(), feedbackTypeRadioGroup.getCheckedRadioButtonId());
    }

    /**
     * checks if there are already inputs in display and enable send button if true else disable send button
     */
    public void validateFeedback(String text, int index){
        // Checks the raw, untrimmed text. Two spaces with a checked type enable the button, while
        // any text with no type checked (id -1) disables it.
        if (text.length() > 0 && index != -1){
            enableSubmitButton();
        }else{
            disableSubmitButton();
        }
    }

    /**
     * enable send button
     */
    public void enableSubmitButton(){
        submitButton.setEnabled(true);
    }

    /**
     * disable send button
     */
    public void disableSubmitButton(){
        submitButton.setEnabled(false);
    }
}
