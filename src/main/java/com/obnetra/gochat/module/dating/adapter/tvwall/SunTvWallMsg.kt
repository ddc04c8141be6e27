/*
 * Gives BaseGameTvWallMsg the palette, top animation file and drawables for the sun and moon
 * banner; it overrides no text setters, so every text color comes from the base class.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R

class SunTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str: String
        get() = "#B06236"

    override val color2Str: String
        get() = "#FFECEC"

    override val color3Str: String
        get() = "#DA8F1F"

    override val top: String
        get() = "tv_sunmoon.json"

    override var giftBlurry: Any? = R.drawable.icon_tv_sunmoon

    override var giftPic: Any = R.drawable.icon_tv_sunmoon

    override val titleType: Int
        get() = R.drawable.icon_hlah_tv_sunmoonstar

}
