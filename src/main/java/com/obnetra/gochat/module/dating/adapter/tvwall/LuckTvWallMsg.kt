/*
 * Renders a non-game TV-wall message for a gift whose reward amount comes from item.detail. init
 * parses that amount into num once, and the top, normal and dialog setters then read num and
 * append it between two fixed strings. Titles show the sender and the gift name, with an empty
 * string in place of the name when gift is null.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R

class LuckTvWallMsg(item: BeanTvWall) : BaseTvWallMsg(item) {
    override val top: String
        get() = "tv_luckycoin.json"
    override val color1Str: String
        get() = "#B06236"
    override val color2Str: String
        get() = "#FFECEC"
    override val color3Str: String
        get() = "#DA8F1F"
    override val titleType: Int
        get() = R.drawable.icon_hlah_tv_lucky_coin

    override fun init() {
        // num is assigned after super.init, so this value replaces any the base init may have
        // left.
        super.init()
        // Format the reward amount from detail; falls back to "1" if it can't be parsed
        val detail = item.detail
        // toInt throws for non-integer text such as "12.5"; runCatching turns that into null, and
        // the elvis operator then gives "1".
        num = runCatching { GoChatUtlis.toWalletDoubleStr(detail.toInt()) }.getOrNull() ?: "1"
    }


    override fun setTopTitle(tvName: TextView) {
        super.setTopTitle(tvName)
        SpanUtils.with(tvName)
            .append(item.senderName())
            .setForegroundColor(color(R.color.white))
            .append(string(R.string.dating_tv_send_le) + (item.gift?.name ?: ""))
            .setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_70))
            .create()
    }

    override fun setTopContent(tvGift: TextView) {
        super.setTopContent(tvGift)
        // The first string sits on its own 11 ppx line; num followed by the dating_bei_coin string
        // comes below in 14 ppx bold.
        SpanUtils.with(tvGift)
            .appendLine(string(R.string.dating_tv_bao_chu_le))
            .setFontSize(11.ppx())
            .append(num + string(R.string.dating_bei_coin))
            .setFontSize(14.ppx())
            .setBold()
            .create()
    }

    override fun setNormalTitle(tvName: TextView, max: Int) {
        super.setNormalTitle(tvName, max)
        // LanguageHelper.strLR is inserted before the truncated sender name and between each
        // following part.
        SpanUtils.with(tvName)
            .append(LanguageHelper.strLR + getName(item.senderName(), max) + "${LanguageHelper.strLR}${string(R.string.dating_tv_send_le)}${LanguageHelper.strLR}${item.gift?.name ?: ""}")
            .create()
    }

    override fun setNormalContent(tvGift: TextView) {
        super.setNormalContent(tvGift)
        SpanUtils.with(tvGift)
            .append(string(R.string.dating_tv_bao_chu_le) + num + string(R.string.dating_bei_coin))
            .setFontSize(14.ppx())
            .setBold()
            .create()
    }

    override fun setDialogContent(tvGift: TextView) {
        super.setDialogContent(tvGift)
        SpanUtils.with(tvGift)
            .append(string(R.string.dating_tv_bao_chu_le))
            .append(num + string(R.string.dating_bei_coin))
            .setBold()
            .create()
    }

    override fun setDialogNormalTitle(tvName: TextView) {
        // Built without the base call: a 24 ppx space, the untruncated sender and gift name, the
        // reward text, then the coin drawable and coin followed by the common_coin string.
        SpanUtils.with(tvName)
            .appendSpace(24.ppx())
            .append(item.senderName() + LanguageHelper.strLR + string(R.string.dating_tv_send_le) + "${LanguageHelper.strLR}${item.gift?.name ?: ""}")
            .append(string(R.string.dating_tv_bao_chu_le) + num + string(R.string.dating_bei_coin))
            .appendSpace(3.ppx())
            .appendImage(com.obnetra.gochat.lib.common.R.drawable.icon_common_coin, 3)
            .append(coin.toString() + string(com.obnetra.gochat.lib.common.R.string.common_coin))
            .create()
    }


}
