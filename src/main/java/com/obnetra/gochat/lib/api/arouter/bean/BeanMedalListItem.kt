/*
 * Gson-mapped medal group holding type codes, a rank and the BeanMedalsReply medals it contains.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description 勋章
 */
data class BeanMedalListItem
/**
 * Only type2Name lacks a default, so Kotlin callers must pass it.
 */
constructor(
        @SerializedName("type2Name") val type2Name: String?,
        @SerializedName("type1") val type1: Int = 0,
        @SerializedName("type2") val type2: Int = 0,
        @SerializedName("rank") val rank: Int = 0,//排名
        @SerializedName("medal") val medal: List<BeanMedalsReply>? = null,

)
