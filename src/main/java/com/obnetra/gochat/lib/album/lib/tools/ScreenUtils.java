/*
 * Screen size in pixels and dp-to-pixel conversion, all read from the given context's display
 * metrics.
 */
package com.obnetra.gochat.lib.album.lib.tools;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        // The added 0.5 rounds to the nearest pixel before the cast drops the fraction: 9 dp at
        // density 1.5 is 13.5, plus 0.5 gives 14.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
