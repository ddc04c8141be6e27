/*
 * Gives the carrom entry on the TV wall its colour strings, top asset file, images and title
 * drawable, and recolors four text views after the base class fills them. Each override calls
 * super first, so this purple replaces any colour the base method set.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class CarromTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str = "#AA4ECD"
    override val color2Str = "#F0C9FF"
    override val color3Str = "#5D0180"

    override val top: String = "tv_carrom.pag"
    override var giftPic: Any = R.drawable.icon_tv_carrom
    override var giftBlurry: Any? = R.drawable.icon_tv_carrom
    override val titleType: Int = R.drawable.icon_hlah_tv_carrom

    /**
     * Parsed once per instance: "#5D0180" becomes opaque 0xFF5D0180. It has the same value as
     * color3Str but is a separate literal, so changing one leaves the other as it is.
     */
    private val contentTextColor: Int = ColorUtils.string2Int("#5D0180")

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
