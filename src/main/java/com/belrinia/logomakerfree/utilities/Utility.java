/*
 * Starts the system dialog that asks for one runtime permission, always with the same request
 * code.
 */
package com.belrinia.logomakerfree.utilities;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class Utility {
    /**
     * The code the activity's permission result callback receives for every request made here.
     */
    private static final int PERMISSION_REQUEST = 1;

    /** Asks the system for this permission; the caller has found it missing. */
    public void requestPermission(Activity activity, String permission) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_REQUEST);
    }
}
