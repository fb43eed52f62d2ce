/*
 * Holds the app's custom permission name as a constant for use in code.
 */
package com.tallavik.cortex.dealsv2;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.tallavik.cortex.dealsv2.permission.C2D_MESSAGE";
    }
}
