/*
 * Styles a game TV-wall message with fixed colors, a PAG asset and one drawable, then recolors the
 * top content, time, normal title and normal content text with one shared color after the base
 * class fills each view.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JackarooTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str: String
        get() = "#4CB819"
    override val color2Str: String
        get() = "#E0FFD1"
    override val color3Str: String
        get() = "#2F8D01"
    override val top: String
        get() = "tv_jackaroo.pag"
    override var giftBlurry: Any? = R.drawable.icon_tv_jackaroo
    override var giftPic: Any = R.drawable.icon_tv_jackaroo
    override val titleType: Int
        get() = R.drawable.icon_hlah_tv_jackaroo

    /**
     * Parsed once per instance from the hex string and reused by all four setters below.
     */
    private val contentTextColor = ColorUtils.string2Int("#6536AB")

    override fun setTopContent(tvGift: TextView) {
        // The base call runs first so the color set on the next line is the one the view keeps.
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
