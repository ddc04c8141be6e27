/*
 * Gson-mapped report reply holding an event code and nextReportTime, both zero by default.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanEventReportReply(
    @SerializedName("event")
    val event: Int = 0,
    @SerializedName("nextReportTime")
    val nextReportTime: Long = 0
)
