// Stand-in for Mars xlog's Log facade (com.tencent.mars.xlog.Log), written from the app's callers (Mloger.kt).
// It filters by level and hands each line to the LogImp set (the Xlog stand-in writes day files). The listener is
// the app's own ILogListener, which lives in the app and so cannot be named here: it is kept as an Object and its
// logX(tag, msg) / postCatchedException(tag, thr) methods are looked up by name.
package com.tencent.mars.xlog;

import java.lang.reflect.Method;

public class Log {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_NONE = 6;

    /** Where lines go: one call per level, plus flushing and closing. */
    public interface LogImp {
        void logV(String tag, String msg);

        void logD(String tag, String msg);

        void logI(String tag, String msg);

        void logW(String tag, String msg);

        void logE(String tag, String msg);

        void appenderFlush(boolean isSync);

        void appenderClose();

        void setLogLevel(int level);
    }

    private static volatile LogImp logImp;
    private static volatile int level = LEVEL_VERBOSE;
    private static volatile Object listener;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static LogImp getImpl() {
        return logImp;
    }

    /** Lines below this level are dropped; jni also passes the level on to the LogImp. */
    public static void setLevel(int newLevel, boolean jni) {
        level = newLevel;
        if (jni && logImp != null) logImp.setLogLevel(newLevel);
    }

    public static int getLogLevel() {
        return level;
    }

    /** The app's ILogListener (any object with its methods). */
    public static void setLogListener(Object logListener) {
        listener = logListener;
    }

    /** toListener: whether the line is also handed to the listener. */
    public static void v(String tag, String msg, boolean toListener) {
        if (level > LEVEL_VERBOSE) return;
        if (logImp != null) logImp.logV(tag, msg);
        if (toListener) tell("logV", tag, msg);
    }

    public static void d(String tag, String msg, boolean toListener) {
        if (level > LEVEL_DEBUG) return;
        if (logImp != null) logImp.logD(tag, msg);
        if (toListener) tell("logD", tag, msg);
    }

    public static void i(String tag, String msg, boolean toListener) {
        if (level > LEVEL_INFO) return;
        if (logImp != null) logImp.logI(tag, msg);
        if (toListener) tell("logI", tag, msg);
    }

    public static void w(String tag, String msg, boolean toListener) {
        if (level > LEVEL_WARNING) return;
        if (logImp != null) logImp.logW(tag, msg);
        if (toListener) tell("logW", tag, msg);
    }

    public static void e(String tag, String msg, boolean toListener) {
        if (level > LEVEL_ERROR) return;
        if (logImp != null) logImp.logE(tag, msg);
        if (toListener) tell("logE", tag, msg);
    }

    /** Logs the message and the stack trace as an error and reports the throwable to the listener. */
    public static void printErrStackTrace(String tag, Throwable tr, String msg) {
        String text = (msg == null ? "" : msg) + "  " + android.util.Log.getStackTraceString(tr);
        if (level <= LEVEL_ERROR && logImp != null) logImp.logE(tag, text);
        Object l = listener;
        if (l == null) return;
        try {
            Method m = l.getClass().getMethod("postCatchedException", String.class, Throwable.class);
            m.invoke(l, tag, tr);
        } catch (Exception ignored) {
        }
    }

    public static void appenderFlush(boolean isSync) {
        if (logImp != null) logImp.appenderFlush(isSync);
    }

    public static void appenderClose() {
        if (logImp != null) logImp.appenderClose();
    }

    private static void tell(String method, String tag, String msg) {
        Object l = listener;
        if (l == null) return;
        try {
            Method m = l.getClass().getMethod(method, String.class, String.class);
            m.invoke(l, tag, msg);
        } catch (Exception ignored) {
        }
    }
}
