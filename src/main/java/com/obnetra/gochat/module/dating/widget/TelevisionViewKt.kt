/*
 * Maps an entry's msgType to the title icon drawn by TelevisionView, which calls changeTitle
 * whenever the highlighted entry changes.
 */
@file:JvmName("TelevisionViewKt")

package com.obnetra.gochat.module.dating.widget

import android.widget.ImageView
import com.obnetra.gochat.module.dating.R

/**
 * Sets titleView to the drawable for msgType. Several codes share one icon: 15 and 22 both give
 * icon_hlah_tv_lucky_77, and 20 and 25 both give icon_hlah_tv_pyramid.
 */
internal fun changeTitle(msgType: Int, titleView: ImageView) {
    titleView.setImageResource(
        when (msgType) {
            // Each branch only selects a drawable id, and each code appears in just one branch, so
            // branch order does not affect the result.
            6 -> {
                //幸运金币
                R.drawable.icon_hlah_tv_lucky_coin
            }

            7 -> {
                //水果机
                R.drawable.icon_hlah_tv_fruit
            }

            9 -> {
                //猛狮老虎机
                R.drawable.icon_hlah_tv_liontiger
            }

            8 -> {
                //日月星
                R.drawable.icon_hlah_tv_sunmoonstar
            }

            10 -> {
                //幸运宝箱
                R.drawable.icon_hlah_tv_lucky_box
            }

            11 -> {
                //大赢家
                R.drawable.icon_hlah_tv_big_winner
            }

            12 -> {
                //Jackpot
                R.drawable.icon_hlah_tv_jackpot
            }

            15, 22 -> {
                //幸运77
                R.drawable.icon_hlah_tv_lucky_77
            }

            13 -> {
                //FREE IS WHEEL
                R.drawable.icon_hlah_tv_freeis_wheel
            }

            20, 25 -> {
                //金字塔
                R.drawable.icon_hlah_tv_pyramid
            }

            21 -> {
                //Crash
                R.drawable.icon_hlah_tv_crash
            }

            18 -> {
                //Fishing star
                R.drawable.icon_hlah_tv_fishing_star
            }

            19 -> {
                //FOOD FREEIS
                R.drawable.icon_hlah_tv_food_freeis
            }

            17, 23 -> {
                //ROULETTE
                R.drawable.icon_hlah_tv_roulette
            }

            14 -> {
                //PK
                R.drawable.icon_hlah_tv_pk
            }

            16 -> {
                //GAME BALOOT
                R.drawable.icon_hlah_tv_game_baloot
            }
            // Codes 30 to 34 and every unlisted code fall back to icon_hlah_top, the same icon
            // showEmpty sets for an empty ticker.
            30,31,32,33,34 -> {
                R.drawable.icon_hlah_top
            }
            else -> {
                R.drawable.icon_hlah_top
            }
        }
    )
}
