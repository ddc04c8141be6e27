// Stand-in for Bugly's report log (com.tencent.bugly.crashreport.BuglyLog), written from the app's callers: lines go
// to logcat; the cache size is kept but nothing is buffered for upload.
package com.tencent.bugly.crashreport;

import android.util.Log;

public class BuglyLog {
    private static volatile int cacheSize;

    public static void setCache(int size) {
        cacheSize = size;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
