/*
 * Gson-mapped reply with two independent Boolean flags, read from the keys apply and isMerchant.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class MerchantStatusReply(
    @SerializedName("apply") val apply: Boolean,
    @SerializedName("isMerchant") val isMerchant: Boolean
)
