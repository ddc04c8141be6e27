// Stand-in for Bugly crash reporting (com.tencent.bugly.crashreport.CrashReport), whose served artifact needs native
// code the JVM host cannot load; written from the app's callers. Nothing is sent anywhere: reports and user data are
// written to logcat, and a caught exception is passed through the strategy's callback as a report would be.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashReport {
    private static final String TAG = "CrashReport";
    /** Crash type given to the callback for an exception the app caught and posted itself. */
    public static final int CRASHTYPE_JAVA_CATCH = 1;

    private static volatile UserStrategy strategy;
    private static volatile String userId;
    private static final Map<String, String> userData = new LinkedHashMap<>();

    public static class CrashHandleCallback {
        /** Extra bytes to attach to a report; none by default. */
        public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }

    public static class UserStrategy {
        private final Context context;
        private String appChannel;
        private String appVersion;
        private String appPackageName;
        private CrashHandleCallback crashHandleCallback;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public String getAppChannel() {
            return appChannel;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getAppPackageName() {
            return appPackageName;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public CrashHandleCallback getCrashHandleCallback() {
            return crashHandleCallback;
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) {
            this.crashHandleCallback = callback;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy userStrategy) {
        strategy = userStrategy;
        Log.i(TAG, "init appId=" + appId + " debug=" + isDebug
                + (userStrategy == null ? "" : " channel=" + userStrategy.appChannel + " version=" + userStrategy.appVersion
                + " package=" + userStrategy.appPackageName));
    }

    public static void postCatchedException(Throwable thr) {
        if (thr == null) return;
        String stack = Log.getStackTraceString(thr);
        UserStrategy s = strategy;
        if (s != null && s.crashHandleCallback != null) {
            s.crashHandleCallback.onCrashHandleStart2GetExtraDatas(CRASHTYPE_JAVA_CATCH, thr.getClass().getName(),
                    String.valueOf(thr.getMessage()), stack);
        }
        Log.e(TAG, "caught exception (user " + userId + ", data " + userDataText() + ")\n" + stack);
    }

    public static void setUserId(String id) {
        userId = id;
        Log.i(TAG, "userId=" + id);
    }

    public static void putUserData(Context context, String key, String value) {
        synchronized (userData) {
            userData.put(key, value);
        }
        Log.i(TAG, "userData " + key + "=" + value);
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        Log.i(TAG, "developmentDevice=" + isDevelopmentDevice);
    }

    private static String userDataText() {
        synchronized (userData) {
            return userData.toString();
        }
    }
}
