// Stand-in for Mars xlog's native appender (com.tencent.mars.xlog.Xlog), written from the app's callers. The native
// library cannot load on the JVM host; this writes plain-text lines (not the native compressed format) to one file per
// day, <logDir>/<prefix>_yyyyMMdd.xlog, and echoes them to logcat while the console log is open.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    private static volatile boolean consoleOpen = true;
    private static volatile String logDir;
    private static volatile String prefix = "log";
    private static final Object lock = new Object();
    private static Writer writer;
    private static String writerDay;

    /** Opens the appender; level, mode, cacheDays and the public key are taken but play no part in plain text. */
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                                    int cacheDays, String pubKey) {
        synchronized (lock) {
            closeWriter();
            Xlog.logDir = logDir;
            Xlog.prefix = namePrefix;
            if (logDir != null) new File(logDir).mkdirs();
        }
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleOpen = isOpen;
    }

    private void write(char level, int priority, String tag, String msg) {
        if (consoleOpen) android.util.Log.println(priority, tag, msg == null ? "null" : msg);
        synchronized (lock) {
            if (logDir == null) return;
            Date now = new Date();
            String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
            try {
                if (writer == null || !day.equals(writerDay)) {
                    closeWriter();
                    writer = new FileWriter(new File(logDir, prefix + "_" + day + ".xlog"), true);
                    writerDay = day;
                }
                writer.write("[" + level + "][" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)
                        + "][" + tag + "] " + msg + "\n");
            } catch (IOException ignored) {
            }
        }
    }

    private static void closeWriter() {
        if (writer == null) return;
        try {
            writer.close();
        } catch (IOException ignored) {
        }
        writer = null;
        writerDay = null;
    }

    @Override
    public void logV(String tag, String msg) {
        write('V', android.util.Log.VERBOSE, tag, msg);
    }

    @Override
    public void logD(String tag, String msg) {
        write('D', android.util.Log.DEBUG, tag, msg);
    }

    @Override
    public void logI(String tag, String msg) {
        write('I', android.util.Log.INFO, tag, msg);
    }

    @Override
    public void logW(String tag, String msg) {
        write('W', android.util.Log.WARN, tag, msg);
    }

    @Override
    public void logE(String tag, String msg) {
        write('E', android.util.Log.ERROR, tag, msg);
    }

    @Override
    public void appenderFlush(boolean isSync) {
        synchronized (lock) {
            if (writer == null) return;
            try {
                writer.flush();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void appenderClose() {
        synchronized (lock) {
            closeWriter();
        }
    }

    @Override
    public void setLogLevel(int level) {
    }
}
