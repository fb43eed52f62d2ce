/*
 * Supplies the entered e-mail and password as strings; extends no other interface.
 */
package com.tallavik.cux.view;

public interface EmailPasswordView {
    String getEmail();

    String getPassword();
}
