package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.gcenum.VoiceGameStatusType
import java.io.Serializable

/**
 * A game that can be opened in a voice room or from the games tab. gt is the game type (1 an H5
 * page at url, others native); ext carries the game's own JSON state (for example box progress);
 * status is the game's running state in the room.
 */
data class VoiceGame(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("url")
    var url: String = "",
    @SerializedName("gt")
    var gt: Int = 0,
    @SerializedName("ext")
    var ext: String = "",
    @SerializedName("rule")
    var rule: String = "",
    @SerializedName("status")
    var status: Int = 0,
    /** 2 keeps the game out of the room's game list. */
    @SerializedName("recommend")
    var recommend: Int = 0,
    /** Order among games; the lower rank comes first. */
    @SerializedName("rank")
    var rank: Int = 0,
    @SerializedName("tvType")
    var tvType: Int = 0,
    @SerializedName("coin")
    var coin: Long = 0,
    /** Round state of a box game that hands out a red packet (the measure-colour box). */
    @SerializedName("coloringStatus")
    var coloringStatus: ColoringStatus = ColoringStatus(),
    /** The current user has already grasped this box's red packet. */
    @SerializedName("isGrasped")
    var isGrasped: Boolean = false,
    @SerializedName("curCoin")
    var curCoin: Long = 0,
    @SerializedName("coinThreshold")
    var coinThreshold: Long = 0,
    /** Layout of the game's card in the games tab: 1 a tall cover, 2 a short one, 3 a native game (half a row). */
    @SerializedName("iconType")
    var iconType: Int = 0,
    /** Background image of the game's card in the games tab. */
    @SerializedName("bg")
    var bg: String? = null
) : Serializable {
    /** The game is running in the room (status vgst_playing), so its box can be claimed. */
    fun isOpen(): Boolean = status == VoiceGameStatusType.vgst_playing

    /** Marks the local "more games" entry of a game list; never sent by the server. */
    @Transient
    var isMore: Boolean = false
}
