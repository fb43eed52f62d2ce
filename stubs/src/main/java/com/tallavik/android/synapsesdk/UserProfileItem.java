// Stand-in for the sign-in service SDK (not served): one named profile value.
package com.tallavik.android.synapsesdk;

public class UserProfileItem {
    public String Name;
    public String Value;
}
