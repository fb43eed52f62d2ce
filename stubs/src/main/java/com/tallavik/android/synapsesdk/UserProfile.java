// Stand-in for the sign-in service SDK (not served): the profile, avatar and named items.
package com.tallavik.android.synapsesdk;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class UserProfile {
    private Bitmap avatar;
    private final List<UserProfileItem> items = new ArrayList<>();

    UserProfile(Bitmap avatar, String nickname) {
        this.avatar = avatar;
        UserProfileItem item = new UserProfileItem();
        item.Name = "Nickname";
        item.Value = nickname;
        items.add(item);
    }

    public Bitmap GetAvatar() {
        return avatar;
    }

    public void SetAvatar(Bitmap avatar) {
        this.avatar = avatar;
    }

    public Iterable<UserProfileItem> GetProfileItems() {
        return items;
    }
}
