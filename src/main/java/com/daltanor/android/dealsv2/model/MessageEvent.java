/*
 * An immutable carrier for one game id, set once in the constructor.
 */
package com.daltanor.android.dealsv2.model;

public class MessageEvent {
    public final String gameId;

    public MessageEvent(String gameId) {
        this.gameId = gameId;
    }
}
