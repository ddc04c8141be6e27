package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * <p>
 * des：麦位上的用户信息
 * </p>
 */
data class MicPosUser(

        @SerializedName("pos") val pos: Int = 0,
        @SerializedName("userId") val userId: Long = 0L,
        @SerializedName("nickname") val nickname: String? = "",
        @SerializedName("nobleId") val nobleId: Int = 0,
        @SerializedName("nobleExtraValue") val nobleExtraValue: Long? = 0L,
        @SerializedName("lucky") var lucky: List<LuckyInfo>? = null,
        @SerializedName("recvLucky") var recvLucky: List<LuckyInfo>? = null,
        @SerializedName("combo") var combo: Int? = null,
        @SerializedName("comboId") var comboId: Long? = null,
        @SerializedName("avatar") var avatar: String? = "",
        @SerializedName("micAddCharm") var micAddCharm : Long = 0L

) : Serializable {
    /** The gift panel's form: micPosId is pos, micPosNickName the nickname, micPosAvatarLevel the nobleId, micPosUserAvatar the avatar. */
    constructor(micPosId: Int, userId: Long, micPosNickName: String?, micPosAvatarLevel: Int, micPosUserAvatar: String?) :
            this(pos = micPosId, userId = userId, nickname = micPosNickName, nobleId = micPosAvatarLevel, avatar = micPosUserAvatar)

    /** A receiver known only by the lucky rewards it got. */
    constructor(luckyRewards: List<LuckyInfo>?) : this(lucky = luckyRewards)
}
