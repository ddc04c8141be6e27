/*
 * Gson-mapped record pairing Int id, type and level with nine nullable String fields.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * level has no default, so Kotlin makes no no-arg constructor and Gson builds the object without
 * calling it; absent keys then get JVM defaults, 0 or null, which here happen to match the
 * declared ones.
 */
data class BeanLevelCfgItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("level") val level: Int,
    @SerializedName("background") val background: String? = null,
    @SerializedName("wordColorStart") val wordColorStart: String? = null,
    @SerializedName("wordColorEnd") val wordColorEnd: String? = null,
    @SerializedName("sideColorStart") val sideColorStart: String? = null,
    @SerializedName("sideColorEnd") val sideColorEnd: String? = null,
    @SerializedName("squareIcon") val squareIcon: String? = null,
    @SerializedName("rectangleIcon") val rectangleIcon: String? = null,
    @SerializedName("progressColor") val progressColor: String? = null,
    @SerializedName("titleColor") val titleColor: String? = null
)
