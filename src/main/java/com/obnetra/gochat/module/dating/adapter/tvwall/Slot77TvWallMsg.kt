/*
 * Styles one game's TV wall banner by handing BaseGameTvWallMsg a fixed palette, a top animation
 * file and the banner drawables, then recoloring four text views. Each setter override calls super
 * first and only then sets the text color, so the base class fills and styles the view and this
 * class's color is the one left on it.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class Slot77TvWallMsg(item : BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str: String
        get() = "#2742D1"

    override val color2Str: String
        get() = "#EFE3FF"

    override val color3Str: String
        get() = "#8379FF"

    override val top: String
        get() = "tv_slot_77.json"

    override var giftBlurry: Any? = R.drawable.icon_tv_slot_77

    override var giftPic: Any = R.drawable.icon_tv_slot_77

    override val titleType: Int
        get() = R.drawable.icon_hlah_tv_slot_77

    /**
     * Parsed once per instance from its own literal, which matches color1Str; editing one leaves
     * the other unchanged.
     */
    private val contentTextColor = ColorUtils.string2Int("#2742D1")

    override fun setTopContent(tvGift : TextView) {
        super.setTopContent(tvGift)
        tvGift.setTextColor(contentTextColor)
    }

    override fun setTimeValue(tvTime : QMUIRoundButton) {
        super.setTimeValue(tvTime)
        tvTime.setTextColor(contentTextColor)
    }

    override fun setNormalTitle(tvName : TextView) {
        super.setNormalTitle(tvName)
        tvName.setTextColor(contentTextColor)
    }

    override fun setNormalContent(tvGift : TextView) {
        super.setNormalContent(tvGift)
        tvGift.setTextColor(contentTextColor)
    }
}
