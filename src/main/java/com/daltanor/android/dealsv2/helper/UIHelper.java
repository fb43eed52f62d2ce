/*
 * Keeps all flags in one lazily created instance, so every caller reads and writes the same fields
 * for the life of the process. Nothing is saved, so every value returns to its default when the
 * process restarts.
 */
package com.daltanor.android.dealsv2.helper;

/**
 * Process-wide UI state: whether the main screen lives and is in front, its page, and the
 * rating-prompt and banner flags.
 */
public class UIHelper {
    /**
     * Each boolean starts false and changes only through its setter.
     */
    private boolean mainActive = false;
    private boolean active = false;
    /**
     * The remembered page index; it stays 0, the first page, until set.
     */
    private int checkPosition = 0;
    private boolean shouldRecreate = false;
    private boolean showComment = false;
    /**
     * Starts as A, and setRatingTag accepts any string.
     */
    private String ratingTag = "A";
    private boolean showBanner = false;

    private static UIHelper uiHelper;

    public static UIHelper getInstance() {
        if (uiHelper == null) {
            uiHelper = new UIHelper();
        }
        return uiHelper;
    }

    public boolean isMainActive() {
        return mainActive;
    }

    public void setMainActive(boolean mainActive) {
        this.mainActive = mainActive;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getCheckPosition() {
        return checkPosition;
    }

    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
    }

    public boolean isShouldRecreate() {
        return shouldRecreate;
    }

    public void setShouldRecreate(boolean shouldRecreate) {
        this.shouldRecreate = shouldRecreate;
    }

    public boolean isShowComment() {
        return showComment;
    }

    public void setShowComment(boolean showComment) {
        this.showComment = showComment;
    }

    public String getRatingTag() {
        return ratingTag;
    }

    public void setRatingTag(String ratingTag) {
        this.ratingTag = ratingTag;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }
}
