/*
 * Maps a room record from JSON through Gson, with each property bound to the same-named key. Six
 * properties are var and can be changed after parsing; the rest are fixed. The nested factory
 * builds a placeholder instance with zeroed numbers, blank text and no frame.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Kotlin lets a defaulted parameter like lock come before required ones, so callers must still
 * supply frame and the parameters after it.
 */
data class CountryRoom(
    @SerializedName("id")
    val id: Long,
    @SerializedName("type")
    var type: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("cover")
    var cover: String,
    @SerializedName("hot")
    val hot: Long,
    @SerializedName("bgId")
    val bgId: Long,
    @SerializedName("introduction")
    var introduction: String,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("account")
    val account: String,
    @SerializedName("prettyAccount")
    val prettyAccount: String,
    @SerializedName("lock")
    var lock: Boolean = false,
    @SerializedName("frame")
    var frame: BeanAvatarFrame?,
    @SerializedName("onlineNum")
    val onlineNum: Int,
    @SerializedName("gameUserNum")
    val gameUserNum: ArrayList<BeanGameUserNum>?,
    @SerializedName("gameTableLevel")
    val gameTableLevel: Int,
    @SerializedName("pk")
    val pk: Boolean,
    @SerializedName("firstRoomTop")
    val firstRoomTop: ArrayList<String>

) {
    object CountryRoomFactory {
        /**
         * Arguments follow declaration order. gameUserNum is null while firstRoomTop gets a fresh
         * empty list, so each placeholder has its own mutable list.
         */
        fun createDefault(): CountryRoom = CountryRoom(
            0L, 0, "", "", 0L, 0L, "", "", "", "",
            lock = false, null, 0, null, 0, false, arrayListOf()
        )
    }
}
