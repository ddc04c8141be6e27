/*
 * Styles a game TV-wall message with fixed color strings, an animation asset picked by layout
 * direction, one drawable for gift and blurred gift, and a separate title drawable.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import com.blankj.utilcode.util.ViewUtils
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R

class Lucky77TvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str: String
        get() = "#5E53D1"
    override val color2Str: String
        get() = "#F8F0FF"

    override val color3Str: String
        get() = "#6A13D8"
    /**
     * Stored at construction, so the RTL check is made once per instance.
     */
    override val top: String = if (ViewUtils.isLayoutRtl()) "tv_lucky_77_ar.json" else "tv_lucky_77.json"
    override var giftBlurry: Any? = R.drawable.icon_tv_lucky_77
    override var giftPic: Any = R.drawable.icon_tv_lucky_77
    override val titleType: Int
        get() = R.drawable.icon_hlah_tv_lucky_77
}
