/*
 * Carries the "rule" text read from JSON; the type allows null even though the default is empty.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

data class BeanFruitRuleInfo(
    @SerializedName("rule")
    val rule: String? = ""
)
