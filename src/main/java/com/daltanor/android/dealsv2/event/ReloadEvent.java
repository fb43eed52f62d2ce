/*
 * Empty type; nothing is stored, so only its class matters.
 */
package com.daltanor.android.dealsv2.event;

public class ReloadEvent {
}
