/*
 * Screen contract for creating an account: it shows terms text, reports the terms checkbox state
 * and receives success or a failure status.
 */
package com.tallavik.cux.view;

import android.text.SpannableString;
import android.text.method.MovementMethod;

import com.tallavik.cux.model.SynapseAuthenticationModel;

public interface CreateAccountView extends View, EmailPasswordView {
    /**
     * Sets how the terms text handles navigation, such as touches on spans in the SpannableString.
     */
    void setTextTermsMovement(MovementMethod metaData);

    void setTextTerms(SpannableString spannableString);

    boolean isTermsAndConditionsChecked();

    void createAccountFailed(SynapseAuthenticationModel.Status status);

    void createAccountSuccess();
}
