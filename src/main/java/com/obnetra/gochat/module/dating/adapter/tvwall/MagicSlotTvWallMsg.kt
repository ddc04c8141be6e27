/*
 * Supplies the magic slot game's look for a TV wall entry. Three hex colours, the top file name
 * and the gift and title drawables go to the shared game base class. Each of the four text setters
 * lets the base fill its view first, then switches the text to one fixed colour so that colour
 * replaces any the base applied.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class MagicSlotTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str: String = "#2742D1"
    override val color2Str: String = "#E9FFEF"
    override val color3Str: String = "#8379FF"
    override val top: String = "tv_magic_slot.json"
    override var giftBlurry: Any? = R.drawable.icon_tv_magic_slot
    override var giftPic: Any = R.drawable.icon_tv_magic_slot
    override val titleType: Int = R.drawable.icon_hlah_tv_magic_slot


    override fun setTopContent(tvGift: TextView) {
        super.setTopContent(tvGift)
        tvGift.setTextColor(contentTextColor)
    }

    override fun setTimeValue(tvTime: QMUIRoundButton) {
        super.setTimeValue(tvTime)
        tvTime.setTextColor(contentTextColor)

    }

    /**
     * Same hex as color1Str; every text override below reads this one value.
     */
    private val contentTextColor = ColorUtils.string2Int("#2742D1")


    override fun setNormalTitle(tvName: TextView) {
        super.setNormalTitle(tvName)
        tvName.setTextColor(contentTextColor)

    }

    override fun setNormalContent(tvGift: TextView) {
        super.setNormalContent(tvGift)
        tvGift.setTextColor(contentTextColor)
    }
}
