// Stand-in for the sign-in service SDK (not served): feedback categories.
package com.tallavik.android.synapsesdk;

public class Feedback {
    public enum Category {
        FEATURE_REQUEST, BUG_REPORT, GENERAL
    }
}
