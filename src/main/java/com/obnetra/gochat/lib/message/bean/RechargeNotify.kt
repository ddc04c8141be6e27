/*
 * Gson-parsed recharge notification carrying an order number, consumed amount, recharge way, a
 * report flag and nested ReportContent.
 */
package com.obnetra.gochat.lib.message.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so a JSON key that is absent is not rejected at parse time.
 */
@Keep
data class RechargeNotify(
    @SerializedName("type") val type: Int,
    @SerializedName("consume_amount") val consumeAmount: Int,
    @SerializedName("order_no") val orderNo: String,
    @SerializedName("purchase_report") val purchaseReport: Boolean,
    @SerializedName("recharge_way") val rechargeWay: String,
    @SerializedName("report_content") val reportContent: ReportContent

)
