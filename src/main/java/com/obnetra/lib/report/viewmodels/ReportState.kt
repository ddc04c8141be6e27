/*
 * Defines the report screen's states: image upload start, success or failure, and a report outcome
 * whose failure carries a code and message.
 */
package com.obnetra.lib.report.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class ReportState : BaseViewState() {
    object UploadImageStart : ReportState()

    object UploadImageSuccess : ReportState()

    object UploadImageFailure : ReportState()

    class ReportSuccess : ReportState()

    class ReportFailure(val code: Int, val msg: String) : ReportState()
}
