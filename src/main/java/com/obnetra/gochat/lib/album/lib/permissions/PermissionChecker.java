/*
 * Static wrappers over the androidx compat permission calls. checkSelfPermission turns the granted
 * or denied int into a boolean. requestPermissions passes the code through, so the result comes
 * back to the activity's permission callback under that code.
 */
package com.obnetra.gochat.lib.album.lib.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int code) {
        ActivityCompat.requestPermissions(activity, permissions, code);
    }
}
