/*
 * Gives the fishing star entry its colour strings, top asset file, images and title drawable, with
 * all three colours matching the crash entry. It recolors four text views after the base class
 * fills them, and super runs first in each override, so this blue wins.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class FishingStarTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str = "#1C4FA6"
    override val color2Str = "#CCDDFF"
    override val color3Str = "#5F80F6"

    override val top: String = "tv_fishing_star.json"
    override val titleType: Int = R.drawable.icon_hlah_tv_fishing_star
    override var giftPic: Any = R.drawable.icon_tv_fishing_star
    override var giftBlurry: Any? = R.drawable.icon_tv_fishing_star

    /**
     * Equal to color1Str. "#1C4FA6" parses to opaque 0xFF1C4FA6 and is applied to the gift, time,
     * name and content views.
     */
    private val contentTextColor: Int = ColorUtils.string2Int("#1C4FA6")

    override fun setTopContent(tvGift: TextView) {
        super.setTopContent(tvGift)
        tvGift.setTextColor(contentTextColor)
    }

    override fun setTimeValue(tvTime: QMUIRoundButton) {
        super.setTimeValue(tvTime)
        tvTime.setTextColor(contentTextColor)
    }

    override fun setNormalTitle(tvName: TextView) {
        super.setNormalTitle(tvName)
        tvName.setTextColor(contentTextColor)
    }

    override fun setNormalContent(tvGift: TextView) {
        super.setNormalContent(tvGift)
        tvGift.setTextColor(contentTextColor)
    }
}
