/*
 * No fields or methods; only the type of an instance matters.
 */
package com.daltanor.android.dealsv2.event;

public class RegionChangeEvent {
}
