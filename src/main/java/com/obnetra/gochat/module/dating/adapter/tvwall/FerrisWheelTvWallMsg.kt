/*
 * Supplies the ferris wheel entry's colour strings, top asset file, images and title drawable to
 * the base game message. Every text view keeps the base class styling.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R

class FerrisWheelTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str = "#2742D1"
    override val color2Str = "#EFE3FF"
    override val color3Str = "#DF3C4F"

    override val top: String = "tv_ferris_wheel.json"
    override var giftPic: Any = R.drawable.icon_tv_freeis_wheel
    override var giftBlurry: Any? = R.drawable.icon_tv_freeis_wheel
    override val titleType: Int = R.drawable.icon_hlah_tv_freeis_wheel
}
