/*
 * Configures one game's entry on the TV wall. It gives the shared game base class three hex
 * colours, the top file name and the drawables for the gift and the title. It then recolours the
 * top, time, title and content text with one fixed colour, each time after the base method has
 * run.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class LudoTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str: String = "#4965CB"
    override val color2Str: String = "#D8E1FF"
    override val color3Str: String = "#021B79"
    override val top: String = "tv_ludo.pag"
    override var giftBlurry: Any? = R.drawable.icon_tv_ludo
    override var giftPic: Any = R.drawable.icon_tv_ludo
    override val titleType: Int = R.drawable.icon_hlah_tv_ludo


    override fun setTopContent(tvGift: TextView) {
        super.setTopContent(tvGift)
        tvGift.setTextColor(contentTextColor)
    }

    override fun setTimeValue(tvTime: QMUIRoundButton) {
        super.setTimeValue(tvTime)
        tvTime.setTextColor(contentTextColor)

    }

    /**
     * Same hex as color3Str. It is parsed once per instance and reused by all four text overrides.
     */
    private val contentTextColor = ColorUtils.string2Int("#021B79")


    override fun setNormalTitle(tvName: TextView) {
        super.setNormalTitle(tvName)
        tvName.setTextColor(contentTextColor)

    }

    override fun setNormalContent(tvGift: TextView) {
        super.setNormalContent(tvGift)
        tvGift.setTextColor(contentTextColor)
    }

}
