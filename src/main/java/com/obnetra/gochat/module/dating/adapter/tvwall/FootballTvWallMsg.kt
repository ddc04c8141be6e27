/*
 * Supplies the football entry's colour strings, top asset file, images and title drawable to the
 * base game message. Its text views keep the base class styling.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R

class FootballTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str = "#017DAB"
    override val color2Str = "#A0E4FF"
    override val color3Str = "#0F329B"

    override val top: String = "tv_football.json"
    override var giftPic: Any = R.drawable.icon_tv_football
    override var giftBlurry: Any? = R.drawable.icon_tv_football
    override val titleType: Int = R.drawable.icon_hlah_tv_football
}
