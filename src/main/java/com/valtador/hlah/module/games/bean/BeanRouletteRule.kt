/*
 * Gson model carrying rule text read from the rule key.
 */
package com.valtador.hlah.module.games.bean

import com.google.gson.annotations.SerializedName

data class BeanRouletteRule(
    @SerializedName("rule")
    val rule: String = ""
)
