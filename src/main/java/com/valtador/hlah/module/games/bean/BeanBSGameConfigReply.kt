/*
 * Gson reply whose gameConfig field arrives as a raw string, null when absent.
 */
package com.valtador.hlah.module.games.bean

import com.google.gson.annotations.SerializedName

data class BeanBSGameConfigReply(
    @SerializedName("gameConfig")
    val bsGameConfig: String? = null
)
