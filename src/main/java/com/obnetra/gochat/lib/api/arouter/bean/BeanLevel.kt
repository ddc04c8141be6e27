/*
 * Serializable, mutable record read by Gson; exp and nextLevelExp also accept the prestige keys,
 * and type has no SerializedName, so it maps by its own field name.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BeanLevel(
        @SerializedName(value = "exp", alternate = ["prestige"])
        var exp: Long = 0,
        @SerializedName("icon")
        var icon: String = "",
        @SerializedName("level")
        var level: Int = 0,
        @SerializedName("name")
        var name: String = "",
        @SerializedName(value = "nextLevelExp", alternate = ["nextLevelPrestige"])
        var nextLevelExp: Long = 0,
        var type: Int = 0
):Serializable
