/*
 * Screen contract that supplies an entered ID and learns whether saving it succeeded.
 */
package com.tallavik.cux.view;

import com.tallavik.cux.model.SynapseAuthenticationModel;

public interface CreateRazerIdView extends View {
    String getRazerId();

    void saved();

    void saveFailed(SynapseAuthenticationModel.Status status);
}
