package com.daltanor.android.dealsv2.util;

/**
 * The deals server's base address, ending in "/". The system property deals.api.url, when set,
 * takes the place of the stored address.
 */
public class SystemUtil {
    private static SystemUtil systemUtil;
    private String requestUrl;

    public static SystemUtil getInstance() {
        if (systemUtil == null) {
            systemUtil = new SystemUtil();
        }
        return systemUtil;
    }

    public String getRequestUrl() {
        return System.getProperty("deals.api.url", requestUrl);
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }
}
