// Stand-in for the sign-in service SDK (not served): the error it raises.
package com.tallavik.android.synapsesdk;

public class CopException extends RuntimeException {
    public CopException(String message) {
        super(message);
    }
}
