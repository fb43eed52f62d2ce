/*
 * Holds one giveaway's display data: an image URL, a regional flag, a name, and the entry count
 * and time left as ready-made strings. It does no parsing and has no logic.
 */
package com.daltanor.android.dealsv2.model;

public class GiveawayModel {
    private String imgUrl;
    private boolean isRegional;
    private String name;
    private String entryNumber;
    private String timeLeft;

    public GiveawayModel() {
    }

    /**
     * Arguments follow the field order. entryNumber and timeLeft arrive as strings, so no counting
     * or time arithmetic happens here.
     */
    public GiveawayModel(String imgUrl, boolean isRegional, String name, String entryNumber, String timeLeft) {
        this.imgUrl = imgUrl;
        this.isRegional = isRegional;
        this.name = name;
        this.entryNumber = entryNumber;
        this.timeLeft = timeLeft;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * This accessor pair is named for the property regional, while the field keeps its is prefix;
     * anything that matches by field name sees isRegional.
     */
    public boolean isRegional() {
        return isRegional;
    }

    public void setRegional(boolean regional) {
        isRegional = regional;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEntryNumber() {
        return entryNumber;
    }

    public void setEntryNumber(String entryNumber) {
        this.entryNumber = entryNumber;
    }

    public String getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(String timeLeft) {
        this.timeLeft = timeLeft;
    }
}
