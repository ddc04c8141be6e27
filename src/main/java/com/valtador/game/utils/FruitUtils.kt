/*
 * Maps a board position index to the drawable resource for that position's fruit icon, with no
 * state kept between calls.
 */
package com.valtador.game.utils

import com.valtador.lib.games.R

object FruitUtils {
    /**
     * 根据位置返回中间水果图标
     */
    @JvmStatic
    fun getCenterFruitImg(pos:Int):Int{
        // Positions 0 to 14 each have a fixed icon, and some icons repeat (apple at 0, 4, 8 and
        // 12); any other value, negative or 15 and above, falls to the else branch.
        return when (pos) {
            0 -> R.drawable.icon_fruit_item_apple
            1 -> R.drawable.icon_fruit_item_orange2
            2 -> R.drawable.icon_fruit_item_bar
            3 -> R.drawable.icon_fruit_item_orange
            4 -> R.drawable.icon_fruit_item_apple
            5 -> R.drawable.icon_fruit_item_apple2
            6 -> R.drawable.icon_fruit_item_luckyyellow
            7 -> R.drawable.icon_fruit_item_banana
            8 -> R.drawable.icon_fruit_item_apple
            9 -> R.drawable.icon_fruit_item_xigua2
            10 -> R.drawable.icon_fruit_item_xigua
            11-> R.drawable.icon_fruit_item_banana
            12-> R.drawable.icon_fruit_item_apple
            13-> R.drawable.icon_fruit_item_orange
            14-> R.drawable.icon_fruit_item_luckypink
            else-> R.drawable.icon_fruit_item_banana2
        }
    }
}
