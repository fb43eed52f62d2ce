/*
 * Empty class; only its type, not any data, carries meaning.
 */
package com.daltanor.android.dealsv2.event;

public class DismissNotificationBanner {
}
