package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

/**
 * One application of the requests inbox: type 1 asks for a mic seat in a room, type 100 to join a
 * game table.
 */
data class BeanRequestInfo(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("user") val user: BeanUserInfo? = null,
    @SerializedName("roomId") val roomId: Long? = null,
    @SerializedName("roomExtInfo") val roomExtInfo: RoomExtInfo? = null,
    @SerializedName("extInfo") val extInfo: ExtInfo? = null,
    @SerializedName("createTime") val createTime: Long = 0L
) {
    /** The room the application is for. */
    data class RoomExtInfo(
        @SerializedName("roomId") val roomId: Long = 0L,
        @SerializedName("name") val name: String = "",
        @SerializedName("cover") val cover: String = "",
        @SerializedName("account") val account: String = "",
        @SerializedName("prettyAccount") val prettyAccount: String? = null
    )

    /** The game table of a type 100 application: gameplay and ticket price. */
    data class ExtInfo(
        @SerializedName("gameplay") val gameplay: Int = 0,
        @SerializedName("ticketCoin") val ticketCoin: Long = 0L
    )
}
