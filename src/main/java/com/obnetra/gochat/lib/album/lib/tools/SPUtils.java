/*
 * Keeps one shared instance over a private SharedPreferences file, opened through the application
 * returned by Utils.getApp(), and stores boolean flags in it.
 */
package com.obnetra.gochat.lib.album.lib.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** Small key-value store of the album module. */
public final class SPUtils {
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils() {
        sp = Utils.getApp().getSharedPreferences("PictureSpUtils", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so two threads making the first call cannot build two instances.
     */
    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return sp.getBoolean(key, false);
    }
}
