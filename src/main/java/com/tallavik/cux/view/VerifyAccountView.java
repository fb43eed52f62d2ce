/*
 * Verification screen contract told whether resending the verification succeeded, with a status on
 * failure.
 */
package com.tallavik.cux.view;

import com.tallavik.cux.model.SynapseAuthenticationModel;

public interface VerifyAccountView extends View {

    void verificationResent();
    void verificationResendFailed(SynapseAuthenticationModel.Status status);
}
