package com.daltanor.android.dealsv2.model;

/**
 * Whether the wishlist of one store is synced.
 */
public class WishListSettingModel {
    private int distributor;
    private String status;
    private String importType;

    public int getDistributor() {
        return distributor;
    }

    public String getStatus() {
        return status;
    }

    public String getImportType() {
        return importType;
    }
}
