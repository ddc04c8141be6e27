/*
 * Report details nested in RechargeNotify; JSON keys must equal the property names exactly.
 */
package com.obnetra.gochat.lib.message.bean

import androidx.annotation.Keep

@Keep
data class ReportContent(
    val UID: Long,
    val amount: String,
    val content_type: String,
    val currency: String
)
