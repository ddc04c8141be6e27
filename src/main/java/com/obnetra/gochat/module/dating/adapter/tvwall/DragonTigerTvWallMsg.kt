/*
 * Gives the dragon tiger entry on the TV wall its colour strings, top asset file, images and title
 * drawable, and recolors four text views after the base class fills them. Super runs first in each
 * override, so this dark blue is applied last and wins.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class DragonTigerTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str = "#4965CB"
    override val color2Str = "#D8E1FF"
    override val color3Str = "#021B79"

    override val top: String = "tv_dragon_tiger.pag"
    override var giftPic: Any = R.drawable.icon_tv_dragon_tiger
    override var giftBlurry: Any? = R.drawable.icon_tv_dragon_tiger
    override val titleType: Int = R.drawable.icon_hlah_tv_dragon_tiger

    /**
     * Matches color3Str by value only. "#021B79" parses to opaque 0xFF021B79, which all four text
     * overrides below read.
     */
    private val contentTextColor: Int = ColorUtils.string2Int("#021B79")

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
