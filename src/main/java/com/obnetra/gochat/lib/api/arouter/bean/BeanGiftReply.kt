/*
 * Reply to a gift send: coins spent and gained, lucky results and the ids that succeeded.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
发送礼物后收到的回调内容
 */
data class BeanGiftReply(
    @SerializedName("msgId") val msgId: Long,
    @SerializedName("costCoin") val costCoin: Long,
    @SerializedName("incrCoin") val incrCoin: Long,
    @SerializedName("lucky") val lucky: List<LuckyInfo>? = null,
    @SerializedName("sucUids") val sucUids: List<Long> = emptyList(),
    @SerializedName("orderNo") val orderNo: String = "",
) {
    /**
     * Fields in the class body are not part of equals, hashCode, toString or copy.
     */
    var localNormalGiftReceiverId: List<Long>? = null //普通礼物接受者id

    var sendGiftParam: BeanSendGiftParam? = null
    var sendCount: Int = 1
}
