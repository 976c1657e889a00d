/*
 * Holds the full name of the package-deletion permission as a constant.
 */
package com.galnoto.winning;

public final class Manifest {
    public static final class permission {
        public static final String DELETE_PACKAGES = "android.permission.DELETE_PACKAGES";
    }
}
