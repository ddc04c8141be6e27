package com.obnetra.lib.report.bean

import java.io.Serializable

/**
 * 举报原因 (one item of the reason list, cmd 401); id goes back with the report.
 */
data class ReportReasonBean(
    val id: Long = 0,
    val name: String = ""
) : Serializable
