// Stand-in for the sign-in service SDK (not served): the account's basic data.
package com.tallavik.android.synapsesdk;

public class UserData {
}
