/*
 * Holds one process-wide instance, created on first use, that stores an on/off flag plus a
 * category and an item ID, so one part of the app can set them and another read them later.
 */
package com.daltanor.android.dealsv2.helper;

public class AutoOpenHelper {
    /**
     * Starts false, and both strings start null until they are set.
     */
    private boolean autoOpen = false;
    private String autoCategory;
    private String autoItemID;

    private static AutoOpenHelper autoOpenHelper;
    public static AutoOpenHelper getInstance() {
        if (autoOpenHelper == null) {
            autoOpenHelper = new AutoOpenHelper();
        }
        return autoOpenHelper;
    }

    public boolean isAutoOpen() {
        return autoOpen;
    }

    public void setAutoOpen(boolean autoOpen) {
        this.autoOpen = autoOpen;
    }

    public String getAutoCategory() {
        return autoCategory;
    }

    public void setAutoCategory(String autoCategory) {
        this.autoCategory = autoCategory;
    }

    public String getAutoItemID() {
        return autoItemID;
    }

    public void setAutoItemID(String autoItemID) {
        this.autoItemID = autoItemID;
    }
}
