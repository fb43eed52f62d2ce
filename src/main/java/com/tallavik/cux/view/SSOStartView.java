/*
 * Declares nothing beyond the inherited calls to show and hide progress.
 */
package com.tallavik.cux.view;

public interface SSOStartView extends View {
}
