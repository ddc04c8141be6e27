/*
 * Gson-mapped game status with game id, status code and URL; none of the three has a default.
 */
package com.obnetra.im.sdk.core.bean

import com.google.gson.annotations.SerializedName

data class BeanGameStatus(
    @SerializedName(value = "gameId")
    val gameId:Int,
    @SerializedName(value = "status")
    val status: Int,
    @SerializedName(value = "url")
    val url:String
);
