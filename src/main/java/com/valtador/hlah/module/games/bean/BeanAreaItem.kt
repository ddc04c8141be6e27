package com.valtador.hlah.module.games.bean

/**
 * @desp：接收游戏开奖信息，里面包含每天下注点的总注额、自己的注额和游戏开奖结果
 */
data class BeanAreaItem(
    val areaItem: Int,
    var myBet: Long = 0,
    var totalBet: Long = 0,
    val title: String = "",
    val odds: String = "",
    var isWin: Boolean = false
)
