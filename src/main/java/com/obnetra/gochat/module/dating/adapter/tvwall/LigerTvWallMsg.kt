/*
 * Styles a game TV-wall message with fixed color strings, a JSON animation asset used for every
 * layout direction, one drawable for gift and blurred gift, and a separate title drawable.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R

class LigerTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str: String
        get() = "#679AE0"
    override val color2Str: String
        get() = "#EDF3F3"
    override val color3Str: String
        get() = "#2D7AA9"
    override val top: String
        get() = "tv_liger.json"
    override var giftBlurry: Any? = R.drawable.icon_tv_liger
    override var giftPic: Any = R.drawable.icon_tv_liger
    override val titleType: Int
        get() = R.drawable.icon_hlah_tv_liontiger
}
