/*
 * Adds progress bar and submit button toggles to the inherited progress dialog.
 */
package com.tallavik.cux.view;

public interface FeedbackView extends View {
    void showProgressBar();

    void hideProgressBar();

    void disableSubmitButton();

    void enableSubmitButton();
}
