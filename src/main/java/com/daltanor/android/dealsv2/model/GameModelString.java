/*
 * Realm stores each instance as a row that caches one search response as raw JSON text, tagged
 * with the save time, the account and the search mode. Because id is the primary key, Realm keeps
 * at most one row per id.
 */
package com.daltanor.android.dealsv2.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GameModelString extends RealmObject {
    // db key
    @PrimaryKey
    private String id;
    // time save
    private long updateTime;
    // login account
    private String userAccount;
    // search mode
    private int searchMode;
    // search request
    String json;

    /**
     * Realm needs a public no-argument constructor to create managed objects.
     */
    public GameModelString() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public int getSearchMode() {
        return searchMode;
    }

    public void setSearchMode(int searchMode) {
        this.searchMode = searchMode;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
