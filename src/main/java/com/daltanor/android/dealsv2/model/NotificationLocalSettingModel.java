/*
 * Holds five notification switches as booleans and renders each as a "1" or "0" string through a
 * second getter per switch. Until a setter runs every flag is false, so getPush and getEmail
 * return "0" while getDrop, getLast and getWait return "1".
 */
package com.daltanor.android.dealsv2.model;

import android.content.Context;

public class NotificationLocalSettingModel {

    /**
     * ON and OFF name the two string values, but the getters below write the literals directly, so
     * changing these constants alone changes no output.
     */
    public static final String ON = "1";
    public static final String OFF = "0";

    private Context mContext;
    private boolean isPush, isEmail, isDrop, isLast, isWait;

    public NotificationLocalSettingModel(Context context){
        this.mContext = context;
    }


    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    public boolean isEmail() {
        return isEmail;
    }

    public void setEmail(boolean email) {
        isEmail = email;
    }

    public boolean isDrop() {
        return isDrop;
    }

    public void setDrop(boolean drop) {
        isDrop = drop;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public boolean isWait() {
        return isWait;
    }

    public void setWait(boolean wait) {
        isWait = wait;
    }


    /**
     * Push and email map directly: true gives "1".
     */
    public String getPush() {
        return isPush ? "1" : "0";
    }

    public String getEmail() {
        return isEmail ? "1" : "0";
    }

    // Drop, last and wait map inverted: true gives "0".
    public String getDrop() {
        return isDrop ? "0" : "1";
    }

    public String getLast() {
        return isLast ? "0" : "1";
    }

    public String getWait() {
        return isWait ? "0" : "1";
    }


}
