/*
 * Gson-mapped contact: a required user plus optional intimacy, relationship flags and a distance.
 */
package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanLevel
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

/**
 * Serialized names give the JSON keys. User and distance have no default, so Kotlin callers must
 * supply both.
 */
data class BeanHttpContact(
        @SerializedName("user") val user: BeanUserInfo,
        @SerializedName("intimacy") val intimacy: BeanIntimacy? = null,
        @SerializedName("isFriend") var isFriend:Boolean? = null,
        @SerializedName("follow") var follow:Boolean? = false,
        @SerializedName("distance") var distance: Long,
        @SerializedName("followMe") var followMe: Boolean = false,
        @SerializedName("intimacyLevel") var intimacyLevel: BeanLevel? = null
        )
