package com.belrinia.logomakerfree.utilities;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Utility {
    private static final int PERMISSION_REQUEST = 1;

    /** Asks the system for this permission when the app does not hold it yet. */
    public void checkPermissionContects(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_REQUEST);
        }
    }
}
