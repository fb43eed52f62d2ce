package com.daltanor.android.dealsv2.model;

/**
 * The user's settings on the server.
 */
public class UserSettingModel {
    private int code;
    private SettingsBean settings;

    public SettingsBean getSettings() {
        return settings;
    }

    public static class SettingsBean {
        private String pushNotification;
        private int notice;
        private String disablePriceDropped;
        private String disableLastChance;
        private String disableWaitOver;
        private String changeCurrency;
        private String changeLocation;

        public String getPushNotification() {
            return pushNotification;
        }

        public int getNotice() {
            return notice;
        }

        public String getDisablePriceDropped() {
            return disablePriceDropped;
        }

        public String getDisableLastChance() {
            return disableLastChance;
        }

        public String getDisableWaitOver() {
            return disableWaitOver;
        }

        public String getChangeCurrency() {
            return changeCurrency;
        }

        public String getChangeLocation() {
            return changeLocation;
        }
    }
}
