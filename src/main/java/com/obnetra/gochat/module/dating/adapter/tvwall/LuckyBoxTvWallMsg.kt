/*
 * Styles a game TV-wall message with fixed color strings, a JSON animation asset used for every
 * layout direction, one drawable for gift and blurred gift, and a separate title drawable.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R

class LuckyBoxTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str: String
        get() = "#2742D1"
    override val color2Str: String
        get() = "#EFE3FF"

    override val color3Str: String
        get() = "#DF3C4F"
    override val top: String
        get() = "tv_luckybox.json"
    override var giftBlurry: Any? = R.drawable.icon_tv_luck_box
    override var giftPic: Any = R.drawable.icon_tv_luck_box
    override val titleType: Int
        get() = R.drawable.icon_hlah_tv_lucky_box
}
