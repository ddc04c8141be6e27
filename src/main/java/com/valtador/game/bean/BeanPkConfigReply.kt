/*
 * Carries the PK rule text and whether the daily rank should show, defaulting to empty text and
 * false.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

data class BeanPkConfigReply(
    @SerializedName("rule")
    val rule: String = "",
    @SerializedName("needShowDailyRank")
    val needShowDailyRank: Boolean = false,
)
