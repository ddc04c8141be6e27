/*
 * Gson model holding a roulette rank list read from the items key.
 */
package com.valtador.hlah.module.games.bean

import com.google.gson.annotations.SerializedName

data class BeanRouletteRank(
    @SerializedName("items")
    val items: List<BeanRankItem>?=null
)
