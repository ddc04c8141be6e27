package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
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
    var coin: Long = 0
) : Serializable {
    /** Marks the local "more games" entry of a game list; never sent by the server. */
    @Transient
    var isMore: Boolean = false
}
