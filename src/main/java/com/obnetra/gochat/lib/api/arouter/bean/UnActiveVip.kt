/*
 * Holds one noble entry parsed from JSON by Gson: id, noble id, get time, get way, day count and
 * active flag; isCheck and canChangeDay are vars, so they can change after parsing.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class UnActiveVip(
    @SerializedName("id")
    val id: Int,
    @SerializedName("nobleId")
    val nobleId: Int = 0,
    @SerializedName("getTime")
    val getTime: Long = 0,
    @SerializedName("getWay")
    val getWay: String,
    @SerializedName("days")
    val days: Int,
    @SerializedName("isActive")
    val isActive: Boolean = false,

    @SerializedName("isCheck")
    var isCheck: Boolean = false,
    @SerializedName("canChangeDay")
    var canChangeDay: String = "",
    )
