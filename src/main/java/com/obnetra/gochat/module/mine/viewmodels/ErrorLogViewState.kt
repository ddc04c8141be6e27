/*
 * Sealed view states for error logs: loading, a list of log strings, integer progress, upload
 * success, or failure carrying a message.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class ErrorLogViewState : BaseViewState() {

    object Loading : ErrorLogViewState()

    class ErrorLogList(val errList:List<String>) : ErrorLogViewState()

    class ErrorLogProgress(val progress:Int) : ErrorLogViewState()

    object ErrorLogUploadSuccess : ErrorLogViewState()

    class ErrorLogFailed(val msg:String) : ErrorLogViewState()

}
