// Stand-in for the sign-in service SDK (not served): the newer name of its not-signed-in error.
package com.tallavik.android.core;

public class NotLoggedInException extends com.tallavik.android.synapsesdk.NotLoggedInException {
    public NotLoggedInException(String message) {
        super(message);
    }
}
