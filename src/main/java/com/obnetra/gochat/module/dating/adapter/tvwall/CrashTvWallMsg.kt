/*
 * Gives the crash entry on the TV wall its colour strings, top asset file, images and title
 * drawable, and recolors four text views after the base class fills them. Super runs first in each
 * override, so the blue set here is applied last and wins.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class CrashTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str = "#1C4FA6"
    override val color2Str = "#CCDDFF"
    override val color3Str = "#5F80F6"

    override val top: String = "tv_crash.json"
    override val titleType: Int = R.drawable.icon_hlah_tv_crash
    override var giftPic: Any = R.drawable.icon_tv_crash
    override var giftBlurry: Any? = R.drawable.icon_tv_crash

    /**
     * Same text as color1Str, not color3Str. "#1C4FA6" parses to opaque 0xFF1C4FA6, and it must be
     * edited apart from color1Str.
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
