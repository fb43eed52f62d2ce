/*
 * Declares one getter and one setter for each stored game record field: id, JSON text, update
 * time, search mode and user account, for Realm proxy access.
 */
package io.realm;

public interface GameModelStringRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$json();
    public long realmGet$updateTime();
    public int realmGet$searchMode();
    public String realmGet$userAccount();
    public void realmSet$id(String value);
    public void realmSet$json(String value);
    public void realmSet$updateTime(long value);
    public void realmSet$searchMode(int value);
    public void realmSet$userAccount(String value);
}
