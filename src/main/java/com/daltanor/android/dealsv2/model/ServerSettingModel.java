package com.daltanor.android.dealsv2.model;

import java.util.List;

/**
 * The server's settings: the stores it has deals from.
 */
public class ServerSettingModel {
    private int code;
    private List<SupportStoreBean> supportStore;

    public List<SupportStoreBean> getSupportStore() {
        return supportStore;
    }

    public static class SupportStoreBean {
        private int key;
        private String name;

        public int getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }
}
