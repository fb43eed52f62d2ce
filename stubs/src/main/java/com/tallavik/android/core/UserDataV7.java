// Stand-in for the sign-in service SDK (not served): the newer name of the SDK's user data.
package com.tallavik.android.core;

public class UserDataV7 extends com.tallavik.android.synapsesdk.UserDataV7 {
    public UserDataV7(com.tallavik.android.synapsesdk.UserDataV7 data) {
        razerId = data.GetRazerId();
        nickname = data.GetNickname();
        birthdate = data.GetBirthdate();
        avatar = data.GetAvatar();
        avatarUrl = data.GetAvatarUrl();
        for (int i = 0; i < data.GetEmailLoginCount(); i++) {
            emailLogins.add(data.GetEmailLogin(i));
        }
    }
}
