/*
 * Shows short toasts, silently skipping a null context or empty text.
 */
package com.obnetra.gochat.lib.album.lib.tools;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class AlbumToastUtils {
    private AlbumToastUtils() {
    }

    public static void s(Context context, String s) {
        if (context == null || TextUtils.isEmpty(s)) {
            return;
        }
        // Uses the application context so the toast holds no reference to the calling activity.
        Toast.makeText(context.getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }
}
