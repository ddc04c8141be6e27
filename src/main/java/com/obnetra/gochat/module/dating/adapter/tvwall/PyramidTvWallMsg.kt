/*
 * Gives the pyramid game's TV wall entry its colours, top file name and icons through the shared
 * game base class. The top, time, title and content setters each run the base version first, then
 * apply one fixed text colour so it wins over any colour the base applied.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class PyramidTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str: String = "#A12334"
    override val color2Str: String = "#FFECEC"
    override val color3Str: String = "#DFC133"
    override val top: String = "tv_pyramid.json"
    override val titleType: Int = R.drawable.icon_hlah_tv_pyramid
    override var giftPic: Any = R.drawable.icon_tv_pyramid
    override var giftBlurry: Any? = R.drawable.icon_tv_pyramid


    override fun setTopContent(tvGift: TextView) {
        super.setTopContent(tvGift)
        tvGift.setTextColor(contentTextColor)
    }

    override fun setTimeValue(tvTime: QMUIRoundButton) {
        super.setTimeValue(tvTime)
        tvTime.setTextColor(contentTextColor)

    }

    /**
     * Same hex as color1Str; all four text overrides read this value.
     */
    private val contentTextColor = ColorUtils.string2Int("#A12334")


    override fun setNormalTitle(tvName: TextView) {
        super.setNormalTitle(tvName)
        tvName.setTextColor(contentTextColor)

    }

    override fun setNormalContent(tvGift: TextView) {
        super.setNormalContent(tvGift)
        tvGift.setTextColor(contentTextColor)
    }

}
