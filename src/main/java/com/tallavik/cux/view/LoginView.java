/*
 * Joins the progress dialog, the entered credentials, and the sign-in outcome callbacks; a failure
 * carries the model's status.
 */
package com.tallavik.cux.view;

import com.tallavik.cux.model.SynapseAuthenticationModel;

public interface LoginView extends View, EmailPasswordView {
    void onLoginFailed(SynapseAuthenticationModel.Status status);

    void onLoginSuccess();
}
