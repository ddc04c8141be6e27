package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

/**
 * One entry of the TV banner of the rooms: who sent what to whom.
 */
data class TvItem(
    @SerializedName("sender") val sender: BeanUserInfo? = null,
    @SerializedName("receiver") val receiver: BeanUserInfo? = null,
    @SerializedName("detail") val detail: String? = null,
    @SerializedName("gift") val gift: Gift? = null,
    @SerializedName("msgType") val msgType: Int = 0,
    @SerializedName("num") val num: Long = 0L,
    @SerializedName("size") val size: Int = 0,
    /** Days of an auction entry. */
    @SerializedName("day") val day: Int = 0
) {
    /** Set once the banner has shown this entry, so the marquee goes on from the next one. */
    @Transient
    var scrolled: Boolean = false
}
