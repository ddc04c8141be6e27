package com.obnetra.gochat.lib.base.app

/**
 * 上报bugly的异常
 */
class BuglyReportError(
    code: Int = -1,
    msg: String = "",
    cause: Throwable? = null
) : BaseError(code,msg,cause) {

}
