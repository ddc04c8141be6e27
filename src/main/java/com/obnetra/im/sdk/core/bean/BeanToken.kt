/*
 * Gson model of offline time and user ID; missing keys default to 0.
 */
package com.obnetra.im.sdk.core.bean

import com.google.gson.annotations.SerializedName

data class BeanToken(
    @SerializedName("offlineTime")
    val offlineTime: Long = 0,
    @SerializedName("userID")
    val userID: Int = 0
)
