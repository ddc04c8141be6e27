/*
 * Gives the greedy king entry on the TV wall its colour strings, top asset file, images and title
 * drawable, and recolors four text views after the base class fills them. Super runs first in each
 * override, so this orange is applied last and replaces the base colour.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class GreedyKingTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str = "#EB9603"
    override val color2Str = "#FFFBE3"
    override val color3Str = "#E49E1E"

    override val top: String = "tv_greedy_king.json"
    override var giftPic: Any = R.drawable.icon_tv_greedy_king
    override var giftBlurry: Any? = R.drawable.icon_tv_greedy_king
    override val titleType: Int = R.drawable.icon_hlah_tv_greedy_king

    /**
     * Equal to color1Str by value. "#EB9603" parses to opaque 0xFFEB9603 once per instance, and
     * the gift, time, name and content overrides below reuse it.
     */
    private val contentTextColor: Int = ColorUtils.string2Int("#EB9603")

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
