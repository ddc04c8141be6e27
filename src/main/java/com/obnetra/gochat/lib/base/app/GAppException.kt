/*
 * Installs itself as the process-wide uncaught exception handler, keeping the previous one. Each
 * crash is logged and then passed to that previous handler, or only logged if none existed.
 */
package com.obnetra.gochat.lib.base.app

import com.tencent.mars.xlog.Mloger

/**
 * APP全局异常处理监听
 */
class GAppException : Thread.UncaughtExceptionHandler {
    private var defaultExceptionHandler:Thread.UncaughtExceptionHandler? = null

    fun init(){
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        Mloger.printErrStackTrace(e, "异常崩溃")

        // 处理完可以把异常抛给默认的处理
        defaultExceptionHandler?.uncaughtException(t, e)
    }
}
