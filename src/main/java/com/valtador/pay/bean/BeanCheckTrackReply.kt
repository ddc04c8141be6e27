package com.valtador.pay.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description  拉起埋点
 */
data class BeanCheckTrackReply(
    @SerializedName("count")
    val count: Long,
    @SerializedName("dollar")
    val dollar: String?
)
