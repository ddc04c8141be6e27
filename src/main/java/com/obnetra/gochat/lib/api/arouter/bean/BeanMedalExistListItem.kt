/*
 * Gson-mapped entry for one held medal: the medal, its expireAt time, bag id and level.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description 勋章
 */
data class BeanMedalExistListItem
constructor(
        @SerializedName("medal")  val medal: BeanMedalsReply? = null,
        @SerializedName("expireAt")  val expireAt: Long = 0,
        @SerializedName("bagId") val bagId: Long = 0,
        @SerializedName("lv")  val lv: Int = 0,
)
