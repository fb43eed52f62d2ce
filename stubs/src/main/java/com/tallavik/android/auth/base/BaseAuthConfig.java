// Stand-in for the sign-in service SDK (not served): the sign-in settings. The ids are only kept.
package com.tallavik.android.auth.base;

public class BaseAuthConfig {
    private boolean isStaging;
    private String facebookId;
    private String googleId;
    private String twitchId;

    public static class Builder {
        private final BaseAuthConfig config = new BaseAuthConfig();

        public Builder setIsStaging(boolean isStaging) {
            config.isStaging = isStaging;
            return this;
        }

        public Builder setFacebookid(String id) {
            config.facebookId = id;
            return this;
        }

        public Builder setGoogleid(String id) {
            config.googleId = id;
            return this;
        }

        public Builder setTwitchid(String id) {
            config.twitchId = id;
            return this;
        }

        public BaseAuthConfig build() {
            return config;
        }
    }
}
