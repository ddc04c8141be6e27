/*
 * Models a charm level entry mapped from JSON keys.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only nextLevelExp has no default, so it must always be passed; Serializable allows Java
 * serialization.
 */
data class Charm(
    @SerializedName("exp") val exp: Long? = 0L,
    @SerializedName("icon") val icon: String? = "",
    @SerializedName("level") val level: Int? = 0,
    @SerializedName("name") val name: String? = "",
    @SerializedName("nextLevelExp") val nextLevelExp: Long
) : Serializable
