/*
 * Has no members of its own; its presenter gets View's progress dialog only.
 */
package com.tallavik.cux.view;

public interface StartView extends View {
}
