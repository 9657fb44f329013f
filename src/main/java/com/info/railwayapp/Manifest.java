/*
 * Exposes this app's C2D_MESSAGE permission name as a compile-time constant.
 */
package com.info.railwayapp;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.info.railwayapp.permission.C2D_MESSAGE";
    }
}
