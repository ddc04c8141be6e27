/*
 * Styles the Uno TV wall banner for BaseGameTvWallMsg with a red palette, its drawables and a top
 * animation given as a .pag file, where the sibling banners use .json. After each base text setter
 * runs, the view's text is recolored in the darker accent color3Str.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class UnoTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str: String
        get() = "#C64F4B"

    override val color2Str: String
        get() = "#FFECEC"

    override val color3Str: String
        get() = "#A12334"

    override val top: String
        get() = "tv_uno.pag"

    override var giftBlurry: Any? = R.drawable.icon_tv_uno

    override var giftPic: Any = R.drawable.icon_tv_uno

    override val titleType: Int
        get() = R.drawable.icon_hlah_tv_uno

    /**
     * Taken from color3Str, not color1Str as in the Teenpatti Pro banner, so "#A12334" becomes
     * 0xFFA12334 for all four text views.
     */
    private val contentTextColor = ColorUtils.string2Int(color3Str)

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
