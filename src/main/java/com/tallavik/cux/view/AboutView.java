/*
 * Adds no methods of its own; only the inherited progress dialog calls.
 */
package com.tallavik.cux.view;

public interface AboutView extends View {
}
