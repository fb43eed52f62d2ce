package com.daltanor.android.dealsv2;

import android.content.Context;

import com.tallavik.android.synapsesdk.SynapseSDK;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the job tests: each test starts the app afresh in AppHost, against the replacement
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected static final String PASSWORD = "secret123";
    protected AppHost host;

    @Before
    public void newHost() {
        host = new AppHost();
    }

    protected Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** An account that exists with the sign-in service already. */
    protected void account(String email) {
        SynapseSDK.getInstance(app()).Register(email, PASSWORD);
    }

    /** Starts the app and signs in from its start screen. */
    protected AppHost signedIn(String email) {
        account(email);
        host.launch(null).click("login");
        return signIn(email, PASSWORD);
    }

    protected AppHost signIn(String email, String password) {
        host.type("email_et", email).type("password_et", password);
        return host.click("btn_signin_activity_login");
    }
}
