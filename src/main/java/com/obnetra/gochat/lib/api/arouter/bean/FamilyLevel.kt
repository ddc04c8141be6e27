/*
 * Gson bean for a family level whose fields are all mutable with zero defaults, so FamilyLevel()
 * gives an all-zero instance to update in place.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class FamilyLevel(
    @SerializedName("level")
    var level: Int = 0,  //当前等级
    @SerializedName("prestige")
    var prestige: Long = 0, //当前声望值
    @SerializedName("nextLevelPrestige")
    var nextLevelPrestige: Long = 0, //下一等级声望值
)
