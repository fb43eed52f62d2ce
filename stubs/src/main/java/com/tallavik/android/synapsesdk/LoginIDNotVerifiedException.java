// Stand-in for the sign-in service SDK (not served): a login whose e-mail is not verified.
package com.tallavik.android.synapsesdk;

public class LoginIDNotVerifiedException extends RuntimeException {
    private final String registrationKey;

    public LoginIDNotVerifiedException(String message, String registrationKey) {
        super(message);
        this.registrationKey = registrationKey;
    }

    public String GetRegistrationKey() {
        return registrationKey;
    }
}
