// Stand-in for AppToastUtils (com.xinhuan.common.utils), written from the app's callers: shows a view as a long toast.
package com.xinhuan.common.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public class AppToastUtils {
    private static Toast current;

    /** Shows the view as a toast, replacing one still on screen. */
    @SuppressWarnings("deprecation")
    public static void show(View view) {
        cancel();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        Toast toast = new Toast(view.getContext().getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
        current = toast;
    }

    public static void cancel() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }
}
