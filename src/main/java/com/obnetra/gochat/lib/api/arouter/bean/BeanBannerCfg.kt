/*
 * Holds banner configuration read by Gson and marked Serializable, with the JSON keys jump_type
 * and jump_url mapped to camel-case properties.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BeanBannerCfg(
    @SerializedName("has")
    val has: Boolean,
    @SerializedName("jump_type")
    val jumpType: String,
    @SerializedName("jump_url")
    val jumpUrl: String,
    @SerializedName("style")
    val style: Int,
    @SerializedName("value")
    val value: String

):Serializable
