/*
 * Holds a user's id and avatar, mapped from JSON keys by Gson and passable as Serializable.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BeanSimpleUserInfo(
        @SerializedName(value = "id")
        var id: Long = 0,
        @SerializedName(value = "avatar")
        var avatar: String = ""
) : Serializable
