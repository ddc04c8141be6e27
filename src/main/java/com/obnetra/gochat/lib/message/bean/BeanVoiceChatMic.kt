package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import java.io.Serializable

data class BeanVoiceChatMic(
    @SerializedName("user")
    var info: BeanUserInfo? = null, //用户信息
    @SerializedName("posInfo")
    val posInfo: BeanPosInfo = BeanPosInfo(), //麦的信息
    @SerializedName("hot")
    var hot: Long = 0L, //麦位热值
    var stickerUrl: String = "", //麦位表情
    var isAudience: Boolean = false //是否为观众
) : Serializable {

    /** The heat gap the server sends with the mic; zeroed when the room heat is cleaned. */
    @SerializedName("distanceHot")
    var distanceHot: Long = 0L

    /**
     * Equality rests only on the seated user: hot, stickerUrl and isAudience are ignored, and two
     * mics with null info compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as BeanVoiceChatMic
        if (info != other.info) return false
        if (info?.id != other.info?.id) return false
        return true
    }

    /**
     * A null info hashes as 0, so all mics with null info share one hash.
     */
    override fun hashCode(): Int = info?.hashCode() ?: 0

}
