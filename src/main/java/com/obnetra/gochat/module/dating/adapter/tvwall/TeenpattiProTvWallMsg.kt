/*
 * Styles the Teenpatti Pro TV wall banner with a green palette, a top animation file and banner
 * drawables passed up to BaseGameTvWallMsg. Four text setters let the base class fill each view
 * first, then repaint its text in color1Str, so title, content and time all share the banner's
 * main color.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class TeenpattiProTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str: String
        get() = "#3BB306"

    override val color2Str: String
        get() = "#B8D7B5"

    override val color3Str: String
        get() = "#66C43E"

    override val top: String
        get() = "tv_teenpatti_pro.json"

    override var giftBlurry: Any? = R.drawable.icon_tv_teenpatti_pro

    override var giftPic: Any = R.drawable.icon_tv_teenpatti_pro

    override val titleType: Int
        get() = R.drawable.icon_hlah_tv_teenpatti_pro

    /**
     * Read during construction, which works because color1Str is a getter returning a constant;
     * for example "#3BB306" parses to the opaque int 0xFF3BB306.
     */
    private val contentTextColor = ColorUtils.string2Int(color1Str)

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
