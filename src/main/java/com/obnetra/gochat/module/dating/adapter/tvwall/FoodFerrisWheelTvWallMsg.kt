/*
 * Supplies the food ferris entry's colour strings, top asset file, images and title drawable to
 * the base game message. It differs from the ferris wheel entry only in color3Str and its assets.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R

class FoodFerrisWheelTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str = "#2742D1"
    override val color2Str = "#EFE3FF"
    override val color3Str = "#8379FF"

    override val top: String = "tv_food_ferris.json"
    override var giftPic: Any = R.drawable.icon_tv_food_freeis
    override var giftBlurry: Any? = R.drawable.icon_tv_food_freeis
    override val titleType: Int = R.drawable.icon_hlah_tv_food_freeis
}
