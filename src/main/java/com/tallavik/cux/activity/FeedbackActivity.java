/*
 * Feedback form made of a category radio group and a comment field. Every comment edit and every
 * category change re-runs the presenter's validateFeedback with the current text and the checked
 * radio id. The presenter answers through the enable/disable and progress-bar methods at the end
 * of the class. The chosen category and title are kept in fields and sent with the trimmed comment
 * when submit is clicked. Ending the session sends the user to sign in.
 */
package com.tallavik.cux.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tallavik.android.synapsesdk.Feedback;
import com.tallavik.cux.R;
import com.tallavik.cux.activity.base.BaseActivity;
import com.tallavik.cux.base.IntentFactory;
import com.tallavik.cux.presenter.FeedbackPresenter;
import com.tallavik.cux.presenter.Presenter;
import com.tallavik.cux.view.FeedbackView;

public class FeedbackActivity extends BaseActivity
        implements TextWatcher, View.OnClickListener, RadioGroup.OnCheckedChangeListener, FeedbackView {
    private static final String TAG = FeedbackActivity.class.getSimpleName();

    //presenter
    private FeedbackPresenter mPresenter;

    //view interface
    private ProgressBar mProgressBar;
    private RadioGroup mFeedbackTypeRadioGroup;
    private TextView mCommentTextView;
    private Button mSubmitButton;

    /**
     * Set only in onCheckedChanged, so these stay null until a radio button has been checked at
     * least once.
     */
    private Feedback.Category mCategory;
    private String mTitle;
    private String mComment;

    @Override
    public void afterTextChanged(Editable s) {
        // Validation reads the view rather than the Editable argument, so it always sees the full
        // current text.
        mPresenter.validateFeedback(mCommentTextView.getText().toString(), mFeedbackTypeRadioGroup.getCheckedRadioButtonId());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        return;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // radio0 maps to feature request and radio2 to general; any other id, including the one
        // the group reports when nothing is checked, maps to bug report.
        if (checkedId == R.id.radio0) {
            mCategory = Feedback.Category.FEATURE_REQUEST;
            mTitle = getString(R.string.i_have_suggestion);
        } else if (checkedId == R.id.radio2) {
            mCategory = Feedback.Category.GENERAL;
            mTitle = getString(R.string.other);
        } else {
            mCategory = Feedback.Category.BUG_REPORT;
            mTitle = getString(R.string.i_have_problem);
        }

        // Validation is repeated here because the checked id is one of its inputs.
        mPresenter.validateFeedback(mCommentTextView.getText().toString(), mFeedbackTypeRadioGroup.getCheckedRadioButtonId());
    }

    @Override
    public void onClick(View v) {

        //submit button
        if (v.getId() == R.id.btnSubmit) {
            // Trimming happens only here, so validation sees the untrimmed text while the
            // presenter receives it trimmed; for example, "  hi " is sent as "hi".
            mComment = mCommentTextView.getText().toString().trim();
            mPresenter.submitFeedback(mCategory, mTitle, mComment);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);

        mSubmitButton = (Button) findViewById(R.id.btnSubmit);

        //presenter
        mPresenter = new FeedbackPresenter(this,
                                           this);

        mProgressBar = (ProgressBar) findViewById(R.id.pgBar);
        mFeedbackTypeRadioGroup = ((RadioGroup) findViewById(R.id.radioGroup1));
        mCommentTextView = ((TextView) findViewById(R.id.etComment));

        // Listeners are attached after the presenter exists because every one of these callbacks
        // uses it.
        mSubmitButton.setOnClickListener(this);
        mFeedbackTypeRadioGroup.setOnCheckedChangeListener(this);
        mCommentTextView.addTextChangedListener(this);

        //initial validation of the form
        mPresenter.validateFeedback(mCommentTextView.getText().toString(), mFeedbackTypeRadioGroup.getCheckedRadioButtonId());
    }

    @Override
    protected void onLoggedOut() {

        // The landing page from this intent goes into the sign-in intent, and this screen finishes
        // so it is not left behind while logged out.
        Intent landingPageIntent = IntentFactory.getLandingPageIntent(getIntent());

        Intent intent = IntentFactory.CreateAuthIntent(this, landingPageIntent, R.string.app_name, R.drawable.splash_icon, true, true);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }

    @Override
    public void showProgressBar() {
        // Called by the presenter; hideProgressBar uses GONE, which frees the bar's layout space
        // rather than only making it invisible.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void disableSubmitButton() {
        mSubmitButton.setEnabled(false);
    }

    @Override
    public void enableSubmitButton() {
        mSubmitButton.setEnabled(true);
    }

    @Override
    protected com.tallavik.cux.presenter.Presenter getPresenter() {
        return mPresenter;
    }
}
