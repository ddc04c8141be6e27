/*
 * Wealth level parsed by Gson and Java-serializable, holding the current exp, level, icon and
 * name, plus the exp needed for the next level.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Wealth(
        @SerializedName("exp") val exp: Long? = 0L,
        @SerializedName("icon") val icon: String? = "",
        @SerializedName("level") val level: Int? = 0,
        @SerializedName("name") val name: String? = "",
        @SerializedName("nextLevelExp") val nextLevelExp: Long
) : Serializable
