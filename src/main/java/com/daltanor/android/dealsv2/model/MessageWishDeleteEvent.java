/*
 * Carries one game id in a final public field, set once.
 */
package com.daltanor.android.dealsv2.model;

public class MessageWishDeleteEvent {
    public final String gameId;


    public MessageWishDeleteEvent(String gameId) {
        this.gameId = gameId;
    }
}
