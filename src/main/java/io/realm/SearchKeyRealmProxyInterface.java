/*
 * Declares one getter and one setter for each search key record field: key text, update time,
 * search mode and user account.
 */
package io.realm;

public interface SearchKeyRealmProxyInterface {
    public String realmGet$searchKey();
    public long realmGet$updateTime();
    public int realmGet$searchMode();
    public String realmGet$userAccount();
    public void realmSet$searchKey(String value);
    public void realmSet$updateTime(long value);
    public void realmSet$searchMode(int value);
    public void realmSet$userAccount(String value);
}
