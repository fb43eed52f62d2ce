// Stand-in for the sign-in service SDK (not served): the account's user data. A fresh object
// holds only the fields that are set, which PutUserDataV7 stores.
package com.tallavik.android.synapsesdk;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserDataV7 {
    protected String razerId;
    protected String nickname;
    protected Date birthdate;
    protected Bitmap avatar;
    protected String avatarUrl;
    protected List<LoginData> emailLogins = new ArrayList<>();

    public String GetRazerId() {
        return razerId;
    }

    public void SetRazerId(String razerId) {
        this.razerId = razerId;
    }

    public String GetNickname() {
        return nickname;
    }

    public void SetNickname(String nickname) {
        this.nickname = nickname;
    }

    public Date GetBirthdate() {
        return birthdate;
    }

    public void SetBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }

    public Bitmap GetAvatar() {
        return avatar;
    }

    public void SetAvatar(Bitmap avatar) {
        this.avatar = avatar;
    }

    public String GetAvatarUrl() {
        return avatarUrl;
    }

    public int GetEmailLoginCount() {
        return emailLogins.size();
    }

    public LoginData GetEmailLogin(int index) {
        return emailLogins.get(index);
    }

    public LoginData GetPrimaryEmail() {
        return emailLogins.isEmpty() ? null : emailLogins.get(0);
    }
}
