/*
 * Styles a game TV-wall message with fixed color strings, an animation asset picked by layout
 * direction, one drawable for gift and blurred gift, and a separate title drawable.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import com.blankj.utilcode.util.ViewUtils
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R

class JackPotTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str: String
        get() = "#A12334"
    override val color2Str: String
        get() = "#FFECEC"
    override val color3Str: String
        get() = "#DFC133"
    /**
     * Stored, not a getter: the RTL check runs once per instance at construction.
     */
    override val top: String = if (ViewUtils.isLayoutRtl()) "tv_jackpot_ar.json" else "tv_jackpot.json"
    override var giftBlurry: Any? = R.drawable.icon_tv_jackpot
    override var giftPic: Any = R.drawable.icon_tv_jackpot
    override val titleType: Int
        get() = R.drawable.icon_hlah_tv_jackpot
}
