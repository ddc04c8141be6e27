/*
 * Gson maps this record by SerializedName keys, and since every field has a default, Kotlin adds a
 * no-arg constructor, so absent keys keep their defaults.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanUnityGameStatus(
    @SerializedName("type")
    val type: Int = 0,

    @SerializedName("tableId")
    val tableId: Long = 0,

    @SerializedName("tableAccount")
    val tableAccount: String = "",

    @SerializedName("roomId")
    val roomId: Long = 0,

    @SerializedName("playing")
    val playing: Boolean = false,
)
