/*
 * Wraps crash reporting: thrown causes, optionally with a message, are wrapped in BuglyReportError
 * with code -1 and posted as caught exceptions, and init caps the log cache at 15 * 1024 = 15360
 * bytes.
 */
package com.obnetra.gochat.lib.base.app

import com.tencent.bugly.crashreport.BuglyLog
import com.tencent.bugly.crashreport.CrashReport

/**
 * 程序中异常相关处理类
 */
object BuglyHelper {

    fun init(){
        BuglyLog.setCache(15 * 1024) // 设置最大存储容量为15K
    }

    fun reportError(cause: Throwable){
        val error = BuglyReportError(cause = cause)
        CrashReport.postCatchedException(error)
    }

    fun reportError(err: BuglyReportError) {
        CrashReport.postCatchedException(err)
    }
    fun reportError(errMsg: String,cause: Throwable){
        val error = BuglyReportError(msg = errMsg,cause = cause)
        CrashReport.postCatchedException(error)
    }

    fun d(msg: String,tag: String = "BuglyHelper") {
        BuglyLog.d(tag,msg)
    }
}
