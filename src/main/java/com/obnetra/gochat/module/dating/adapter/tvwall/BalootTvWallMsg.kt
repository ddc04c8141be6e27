/*
 * Shows a Baloot game win on the TV wall by building on BaseGameTvWallMsg, but names both the
 * sender and the receiver. Each text setter first calls the base setter, which may change layout
 * and write its own sender-only spans. It then rebuilds the same TextView with SpanUtils, so the
 * base text is replaced while base layout changes, such as the top title margin, stay in place.
 * The colours, the top asset name, the title drawable and the receiver visibility flag are fixed
 * values.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import android.text.TextUtils
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R as DatingR
import org.jetbrains.anko.singleLine

class BalootTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str: String
        get() = "#DA8F1F"
    override val color2Str: String
        get() = "#FFECEC"
    override val color3Str: String
        get() = "#B06236"
    override val top: String
        get() = "tv_baloot.json"
    /**
     * Set to true where the base returns false, which matches the titles below that include the
     * receiver's name.
     */
    override val ivReceiverVisi: Boolean
        get() = true
    /**
     * The blurred and the sharp gift image both use the same common Baloot game icon.
     */
    override var giftBlurry: Any? = R.drawable.icon_unity_game_baloot
    override var giftPic: Any = R.drawable.icon_unity_game_baloot
    override val titleType: Int
        get() = DatingR.drawable.icon_hlah_tv_game_baloot

    override fun setTopTitle(tvName: TextView) {
        super.setTopTitle(tvName)
        // Built after super, so these spans replace the base title text. A null nickname becomes
        // empty text instead of failing.
        SpanUtils.with(tvName)
            .append(item.sender?.nickname ?: "").setForegroundColor(color(DatingR.color.white))
            .append(string(DatingR.string.dating_tv_wall_he)).setForegroundColor(color(R.color.white_ffffff_70))
            .append(item.receiver?.nickname ?: "").setForegroundColor(color(R.color.white_ffffff))
            .append(gameName).setForegroundColor(color(R.color.white_ffffff_70))
            .create()
    }

    override fun setTopContent(tvGift: TextView) {
        super.setTopContent(tvGift)
        // coin is the base value item.num.toCoin(). It is shown as a small label line above a
        // larger bold amount.
        SpanUtils.with(tvGift)
            .appendLine(string(DatingR.string.dating_tv_win_le))
            .setFontSize(ppx(11))
            .append("$coin ${string(R.string.common_coin)}")
            .setFontSize(ppx(14))
            .setBold()
            .create()
    }

    override fun setNormalTitle(tvName: TextView, max: Int) {
        super.setNormalTitle(tvName, max)
        SpanUtils.with(tvName)
            .append(LanguageHelper.strLR + getName(item.senderName(), max) + " " + string(DatingR.string.dating_tv_wall_he) + " " + getName(item.receiverName(), max) + " " + gameName)
            .create()
    }

    override fun setNormalContent(tvGift: TextView) {
        super.setNormalContent(tvGift)
        // Forced onto one line with a trailing ellipsis, so a long win-and-amount string is cut
        // off instead of wrapping.
        tvGift.singleLine = true
        tvGift.ellipsize = TextUtils.TruncateAt.END
        SpanUtils.with(tvGift)
            .append(string(DatingR.string.dating_tv_win_le) + item.num.toCoin() + string(R.string.common_coin))
            .setFontSize(ppx(14))
            .setBold()
            .create()
    }

    override fun setDialogContent(tvGift: TextView) {
        super.setDialogContent(tvGift)
        SpanUtils.with(tvGift)
            .append(string(DatingR.string.dating_tv_win_le) + item.num.toCoin() + string(R.string.common_coin))
            .create()
    }

    override fun setDialogNormalTitle(tvName: TextView) {
        super.setDialogNormalTitle(tvName)
        // Super writes a version that starts with a ppx(24) gap and names only the sender. This
        // call replaces all of it and places the coin icon between the win label and the amount.
        SpanUtils.with(tvName)
            .append(LanguageHelper.strLR + item.senderName() + " " + string(DatingR.string.dating_tv_wall_he) + " " + item.receiverName() + " " + gameName)
            .append(string(DatingR.string.dating_tv_win_le)).appendSpace(ppx(3))
            .appendImage(R.drawable.icon_common_coin, 3)
            .append(item.num.toCoin().toString() + string(R.string.common_coin))
            .create()
    }
}
