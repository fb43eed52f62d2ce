package com.daltanor.android.dealsv2.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SearchKey extends RealmObject {
    // db key
    @PrimaryKey
    private String searchKey;
    // time save
    private long updateTime;
    // search mode
    private int searchMode;
    // login account
    private String userAccount;

    public SearchKey() {
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getSearchMode() {
        return searchMode;
    }

    public void setSearchMode(int searchMode) {
        this.searchMode = searchMode;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
