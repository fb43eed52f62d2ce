/*
 * Empty class with no fields; only its type carries meaning.
 */
package com.daltanor.android.dealsv2.event;

public class CurrencyChangeEvent {
}
