/*
 * Only supplies the roulette game's three colours, top file name and gift and title drawables; all
 * text and layout come unchanged from the shared game base class.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R

class RouletteTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str: String = "#395C4F"
    override val color2Str: String = "#CFE2D9"
    override val color3Str: String = "#B88D66"
    override val top: String = "tv_roulette.json"
    override var giftBlurry: Any? = R.drawable.icon_tv_roulette
    override var giftPic: Any = R.drawable.icon_tv_roulette
    override val titleType: Int = R.drawable.icon_hlah_tv_roulette
}
