/*
 * Sends app logging to the Xlog-backed Log facade and tags each message with the simple name of
 * the calling class, read from the stack. init must run before logging: it opens the Xlog appender
 * and installs Xlog as Log's implementation. In debug builds it also turns on LogUtils file
 * output. mLogPath is computed once and shared by init and getLogPathByDay.
 */
package com.tencent.mars.xlog

import android.app.Application

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils

import java.io.File

@Suppress("unused")
object Mloger {

    /**
     * Set lazily by getLogFilePath and null until its first call.
     */
    private var mLogPath: String? = null

    // Simple name of the class that called the public logging method
    private fun getClassName(): String {
        // Frame 0 is this method and frame 1 is the Mloger method that called it, so index 2 is
        // that method's caller.
        val sElements = Exception().stackTrace
        val callerClassName = sElements[2].className
        // Keeps the text after the last dot, so com.example.ui.Home gives Home. A name with no dot
        // gives lastIndexOf -1, so the whole name is kept.
        return callerClassName.substring(callerClassName.lastIndexOf(".") + 1, callerClassName.length)
    }

    @Synchronized
    fun init(app: Application) {
        val logPath = getLogFilePath()
        val TAG = "gochat"
        val pubeKey =
            "e46301fc6e38e3092d26ec70306bf06ea1aa5c0b8a6be6c6c7e10a25dfe8ea30295d1b8ceb1cbb5b180ee150c7d9e6806c38f8bd7e2a0aab4a180cd086d2ea49"
        // The internal files/log directory and the external log path both go to the appender, with
        // the gochat prefix that getLogPathByDay also uses in file names.
        Xlog.appenderOpen(0, 0, app.filesDir.path + "/log", logPath, TAG, 0, pubeKey)
        Xlog.setConsoleLogOpen(false)
        Log.setLevel(1, false)
        Log.setLogImp(Xlog())
        if (AppUtils.isAppDebug()) {
            LogUtils.getConfig().apply {
                setLog2FileSwitch(true)
                setDir(File(PathUtils.getExternalAppFilesPath(), "log"))
                setStackOffset(2)
            }
        }
    }

    fun setLogListener(log: ILogListener) {
        Log.setLogListener(log)
    }

    @JvmStatic
    fun d(message: String) {
        getClassName().let {
            // The lowercase methods pass true as Log's third argument, and the uppercase ones
            // below pass false.
            Log.d(it, message, true)
        }
    }

    @JvmStatic
    fun e(message: String) {
        getClassName().let {
            Log.e(it, message, true)
        }
    }

    @JvmStatic
    fun i(message: String) {
        getClassName().let {
            Log.i(it, message, true)
        }
    }

    @JvmStatic
    fun v(message: String) {
        getClassName().let {
            Log.v(it, message, true)
        }
    }

    @JvmStatic
    fun w(message: String) {
        getClassName().let {
            Log.w(it, message, true)
        }
    }

    @JvmStatic
    fun D(message: String) {
        getClassName().let {
            Log.d(it, message, false)
        }
    }

    @JvmStatic
    fun E(message: String) {
        getClassName().let {
            Log.e(it, message, false)
        }
    }

    @JvmStatic
    fun I(message: String) {
        getClassName().let {
            Log.i(it, message, false)
        }
    }

    @JvmStatic
    fun V(message: String) {
        getClassName().let {
            Log.v(it, message, false)
        }
    }

    @JvmStatic
    fun W(message: String) {
        getClassName().let {
            Log.w(it, message, false)
        }
    }

    @JvmStatic
    fun setLogMessage(level: Int, message: String) {
        // 0 maps to D, 1 to I, 2 to W and 3 to E. Any other value, including one meant for
        // verbose, logs nothing.
        when (level) {
            0 -> {
                D(message)
            }
            1 -> {
                I(message)
            }
            2 -> {
                W(message)
            }
            3 -> {
                E(message)
            }
        }
    }

    @JvmStatic
    fun printErrStackTrace(tr: Throwable, message: String) {
        Log.printErrStackTrace(getClassName(), tr, message)
    }

    fun appenderFlush(isSync: Boolean) {
        Log.appenderFlush(isSync)
    }

    fun appenderClose() {
        Log.appenderClose()
    }

    fun getLogPathByDay(time: String): String {
        val mLogPath = getLogFilePath()
        // For time day1 this yields <log dir>/gochat_day1.xlog. time is inserted as given, with no
        // format check.
        return "$mLogPath/gochat_$time.xlog"
    }



    fun getLogFilePath(): String {
        // The first call builds the path and creates the directory, and later calls reuse the
        // cached path.
        if (mLogPath == null) {
            mLogPath = "${PathUtils.getExternalAppDataPath()}/Hlah/log"
            FileUtils.createOrExistsDir(mLogPath)
        }
        return mLogPath ?: ""
    }

}
