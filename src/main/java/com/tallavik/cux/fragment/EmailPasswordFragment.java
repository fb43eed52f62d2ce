/*
 * Shows an email and password form, plays a staggered entrance animation on its views, and hands
 * the trimmed field text to callers through EmailPasswordView. onCreateView inflates the layout,
 * and injectViews then stores each child view in a field. The animations and the click listener
 * use those fields, so they must come after that lookup, and getEmail and getPassword only work
 * once the view exists. A button toggles whether the password is readable by switching the field
 * between two fixed input types while keeping the cursor in place.
 */
package com.tallavik.cux.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallavik.cux.R;
import com.tallavik.cux.view.EmailPasswordView;

public class EmailPasswordFragment extends Fragment implements EmailPasswordView {

    public EmailPasswordFragment() {
        // Required empty public constructor
    }

    ImageView mEmailBlackBarImageView;
    ImageView mShowPasswordImageView;
    ImageView mPassBlackBarImageView;

    TextView mEmailTextView;
    TextView mPasswordTextView;

    EditText mEmail;
    EditText mPassword;

    /**
     * Looks up each child by its id in the inflated layout and stores it in a field. Every other
     * method reads these fields, so this must run first in onCreateView. Before then the fields
     * are null.
     */
    private void injectViews(View v) {
        mEmail = (EditText) v.findViewById(R.id.email_et);
        mPassword = (EditText) v.findViewById(R.id.password_et);
        mEmailBlackBarImageView = (ImageView) v.findViewById(R.id.iv_email_black_bar);
        mPassBlackBarImageView = (ImageView) v.findViewById(R.id.iv_pass_black_bar);
        // The lookup is cast to ImageButton, a subclass of ImageView, so the ImageView field can
        // still set the icon and receive clicks.
        mShowPasswordImageView = (ImageButton) v.findViewById(R.id.ib_show_password);
        mEmailTextView = (TextView) v.findViewById(R.id.iv_email_text);
        mPasswordTextView = (TextView) v.findViewById(R.id.iv_password_text_view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_email_password, container, false);
        injectViews(view);


        // Each view gets its own loaded Animation instance. The email bar, label and field start
        // together, while the delayed resources used for the show-password icon and the password
        // bar make those appear later.
        Animation emailBarAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
        mEmailBlackBarImageView.startAnimation(emailBarAnimation);

        Animation emailTextAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        mEmailTextView.startAnimation(emailTextAnimation);

        Animation emailAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        mEmail.startAnimation(emailAnimation);

        // Delay fade-in time.
        Animation showPasswordAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_delay);
        mShowPasswordImageView.startAnimation(showPasswordAnimation);

        Animation passwordTextAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        mPasswordTextView.startAnimation(passwordTextAnimation);

        Animation passwordBarAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left_delayed);
        mPassBlackBarImageView.startAnimation(passwordBarAnimation);

        // Clicks go to showPasswordClicked, which both switches the input type and swaps the icon.
        mShowPasswordImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPasswordClicked();
            }
        });

        return view;
    }

    @Override
    public String getEmail() {
        // Calling this before onCreateView throws a NullPointerException because mEmail is still
        // null. An empty field gives an empty string.
        return mEmail.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        // The trim also removes spaces a user typed at either end of the password itself.
        return mPassword.getText().toString().trim();
    }

    /**
     * Can be called directly as well as from the button, but only after onCreateView has filled
     * the fields.
     */
    public void showPasswordClicked() {
        // The selection is saved before the input type changes and restored afterwards, so the
        // cursor or highlighted range stays where the user left it.
        int start = mPassword.getSelectionStart();
        int end = mPassword.getSelectionEnd();

        // Only the exact value 145 is treated as the readable state. Any other input type,
        // including whatever the layout starts with, switches to 145 on the first click, and the
        // icon changes along with it.
        if (mPassword.getInputType() == 145) {
            mPassword.setInputType(129);  //Hide password
            mShowPasswordImageView.setImageResource(R.drawable.ic_show_password_white);
        }
        else {
            mPassword.setInputType(145);  // Show password
            mShowPasswordImageView.setImageResource(R.drawable.ic_show_password_off_white);
        }

        mPassword.setSelection(start, end);
    }
}
