/*
 * Maps roulette result numbers to wheel slots, ball and result drawables, shadow colours and bet
 * outcomes. Colour is decided the same way everywhere: 0 is green, a number in redArea is red, and
 * every other value, including numbers outside 0..36, falls through to black. isWinItem checks a
 * result against a bet area value from RouletteBetAreaEnums. getDefaultAreaList builds the
 * starting bet items from that same enum.
 */
package com.valtador.hlah.module.games.utils

import com.obnetra.gochat.lib.utils.color
import com.valtador.hlah.module.games.R
import com.valtador.hlah.module.games.bean.BeanAreaItem
import com.valtador.hlah.module.games.enums.RouletteBetAreaEnums

object RouletteUtils {

    /**
     * 轮盘对应值和轮盘转到的位置
     */
    private val wheelMap = getWheelMaps()

    /**
     * Keys are result numbers 0..36 and values are their slot index around the wheel, counted from
     * 0 at slot 0; for example 32 sits at slot 1 and 26 at the last slot, 36.
     */
    private fun getWheelMaps() = hashMapOf(
        0 to 0, 32 to 1, 15 to 2, 19 to 3,
        4 to 4, 21 to 5, 2 to 6,
        25 to 7, 17 to 8, 34 to 9,
        6 to 10, 27 to 11, 13 to 12,
        36 to 13, 11 to 14, 30 to 15,
        8 to 16, 23 to 17, 10 to 18,
        5 to 19, 24 to 20, 16 to 21,
        33 to 22, 1 to 23, 20 to 24,
        14 to 25, 31 to 26, 9 to 27,
        22 to 28, 18 to 29, 29 to 30,
        7 to 31, 28 to 32, 12 to 33,
        35 to 34, 3 to 35, 26 to 36
    )

    /**
     * 轮盘上对应位置的结算结果
     */
    fun winItemToWheelPosition(
        winItem: Int
    ): Int? {
        // Both lookups read maps with the same entries, so 15 returns 2 and any number outside
        // 0..36, such as 37, returns null.
        var position = wheelMap[winItem]
        if (position == null) {
            position = getWheelMaps()[winItem]
        }
        return position
    }

    /**
     * 轮盘上对应位置的结算结果对应颜色
     */
    fun getWinItemToColor(
        winItem: Int
    ): Int {
        // 0 is checked first as green, and any number that is neither 0 nor in redArea gets the
        // black ball.
        return when {
            isGreenArea(winItem) -> {
                R.drawable.icon_roulette_green_ball
            }
            isRedArea(winItem) -> {
                R.drawable.icon_roulette_red_ball
            }
            else -> R.drawable.icon_roulette_black_ball
        }
    }

    /**
     * 结算结果对应颜色
     */
    fun getWinItemResultColor(
        winItem: Int
    ): Int {
        return when {
            isGreenArea(winItem) -> {
                R.drawable.icon_roulette_win_green_item
            }
            isRedArea(winItem) -> {
                R.drawable.icon_roulette_win_red_item
            }
            else -> R.drawable.icon_roulette_win_black_item
        }
    }

    /**
     * 结算结果对应阴影颜色
     */
    fun getWinItemResultNumShadowColor(
        winItem: Int
    ): Int {
        // Shadow colours follow the same split of green, red, then black for everything else,
        // resolved through color() from the common resources.
        return when {
            isGreenArea(winItem) -> color(com.obnetra.gochat.lib.common.R.color.green_00FF93_60)
            isRedArea(winItem) -> color(com.obnetra.gochat.lib.common.R.color.red_ff2e00_60)
            else -> color(com.obnetra.gochat.lib.common.R.color.blue_5F94B2_60)
        }
    }

    /**
     * 红色区域
     */
    private val redArea = listOf(
        32, 19, 21, 25, 34, 27,
        36, 30, 23, 5, 16, 1,
        14, 9, 18, 7, 12, 3
    )

    private fun isRedArea(
        winItem: Int
    ): Boolean {
        return redArea.contains(winItem)
    }

    /**
     * 黑色区域
     */
    private val blackArea = listOf(
        15, 4, 2, 17, 6, 13,
        11, 8, 10, 24, 33, 20,
        31, 22, 29, 28, 35, 26
    )

    /**
     * 是否绿色
     */
    private fun isGreenArea(
        winItem: Int
    ): Boolean {
        // 0 is in neither the red nor the black list and in none of the three number ranges, so
        // among the bet areas below it can win only BET_AREA1.
        return winItem == 0
    }

    private fun isBlackArea(
        winItem: Int
    ): Boolean {
        return blackArea.contains(winItem)
    }

    /**
     * 是否包含赢
     */
    fun isWinItem(
        winItem: Int,
        betItem: Int
    ): Boolean {
        // Each bet area value is matched against the result, and an unknown bet value never wins.
        // For example, with a result of 14, BET_AREA3 (13..24) wins, BET_AREA5 wins because 14 is
        // in redArea, and BET_AREA8 wins because 14 is even and not 0; BET_AREA2 and BET_AREA7
        // lose.
        return when (betItem) {
            RouletteBetAreaEnums.BET_AREA1.value -> {
                isGreenArea(winItem)
            }
            RouletteBetAreaEnums.BET_AREA2.value -> {
                winItem in 1..12
            }
            RouletteBetAreaEnums.BET_AREA3.value -> {
                winItem in 13..24
            }
            RouletteBetAreaEnums.BET_AREA4.value -> {
                winItem in 25..36
            }
            RouletteBetAreaEnums.BET_AREA5.value -> {
                isRedArea(winItem)
            }
            RouletteBetAreaEnums.BET_AREA6.value -> {
                isBlackArea(winItem)
            }
            RouletteBetAreaEnums.BET_AREA7.value -> {
                // 0 % 2 is 0, so a result of 0 loses this bet.
                winItem % 2 != 0
            }
            RouletteBetAreaEnums.BET_AREA8.value -> {
                // The green check shuts out 0, which would otherwise pass as even.
                winItem % 2 == 0 && !isGreenArea(winItem)
            }
            else -> false
        }
    }

    /**
     * Builds one item per enum entry, in declaration order, copying its value, name and odds.
     */
    fun getDefaultAreaList(): List<BeanAreaItem> {
        return RouletteBetAreaEnums.values().map {
            BeanAreaItem(
                areaItem = it.value,
                title = it.areaName,
                odds = it.areaOdds
            )
        }
    }
}
