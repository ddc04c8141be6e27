/*
 * Unannotated counterpart of BeanRouletteHistory whose betItem is an Int rather than a String.
 */
package com.valtador.hlah.module.games.bean

data class BeanRouletteHistoryItem(
    val betItem: Int,
    val round: Int,
    val roundTime: Long,
    val spendCoin: Long,
    val winCoin: Long,
    val winItem: Int
)
