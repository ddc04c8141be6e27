/*
 * Result payload that pairs coins spent and won with an optional winner fruit and a rank list
 * reusing BeanFruitRank.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

data class BeanFruitResult(
    @SerializedName("winner_fruit")
     val winnerFruit: BeanWinnerFruit? = null,
    @SerializedName("spend_coin")
     val spendCoin: Long,
    @SerializedName("win_coin")
     val winCoin: Long,
    @SerializedName("rank_list")
     val rankList: List<BeanFruitRank>? = null
)
