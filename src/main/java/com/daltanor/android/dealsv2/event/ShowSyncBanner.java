/*
 * Has no state; its type is the only information it carries.
 */
package com.daltanor.android.dealsv2.event;

public class ShowSyncBanner {
}
