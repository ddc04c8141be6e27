/*
 * Carries one medal's bag id, expiry, id, level and position, read from JSON keys of the same
 * names.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to zero.
 */
data class BeanUseMedal(
    @SerializedName("bagId") val bagId: Long = 0L,
    @SerializedName("expired") val expired: Long = 0L,
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("lv") val lv: Int = 0,
    @SerializedName("pos") val pos: Int = 0
) : Serializable
