/*
 * An empty class; any meaning comes only from its type.
 */
package com.daltanor.android.dealsv2.event;

public class SyncSteamSuccess {
}
