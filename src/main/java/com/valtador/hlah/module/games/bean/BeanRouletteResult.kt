/*
 * Gson model of a roulette result: the winning item, coins spent and won, and an optional rank
 * list.
 */
package com.valtador.hlah.module.games.bean

import com.google.gson.annotations.SerializedName

data class BeanRouletteResult(
    @SerializedName("win_item")
    val winItem: Int,
    @SerializedName("spend_coin")
    val spendCoin: Long,
    @SerializedName("win_coin")
    val winCoin: Long,
    @SerializedName("rank_list")
    val rankList: List<BeanRankItem>?=null
)
