/*
 * Supplies the shared text for game-result entries on the TV wall, where a sender won coins in a
 * game whose title is filled from item.detail. Each override lets BaseTvWallMsg run first and then
 * writes sender-plus-game spans into the given TextView. The separate coin views are hidden
 * because the content setters already put the amount into the text. Subclasses call these setters
 * through super and then rewrite the text, so only side effects such as the top title margin carry
 * through.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R as DatingR
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

abstract class BaseGameTvWallMsg(item: BeanTvWall) : BaseTvWallMsg(item) {

    override fun setTopTitle(tvName: TextView) {
        super.setTopTitle(tvName)
        (tvName.layoutParams as ConstraintLayout.LayoutParams).marginEnd = ppx(45)
        SpanUtils.with(tvName)
            .append(item.sender?.nickname ?: "").setForegroundColor(color(DatingR.color.white))
            .append(gameName).setForegroundColor(color(R.color.white_ffffff_70))
            .create()
    }

    /**
     * Recomputed on every read from a format string filled with item.detail.
     */
    val gameName: String
        get() = string(DatingR.string.dating_tv_game_title, item.detail)

    override fun setTopContent(tvGift: TextView) {
        super.setTopContent(tvGift)
        SpanUtils.with(tvGift)
            .appendLine(string(DatingR.string.dating_tv_win_le))
            .setFontSize(ppx(11))
            .append("${item.num.toCoin()} ${string(R.string.common_coin)}")
            .setFontSize(ppx(14))
            .setBold()
            .create()
    }

    override fun setNormalTitle(tvName: TextView, max: Int) {
        super.setNormalTitle(tvName, max)
        SpanUtils.with(tvName)
            .append(getName(item.senderName(), max) + " " + gameName)
            .create()
    }

    override fun setNormalContent(tvGift: TextView) {
        super.setNormalContent(tvGift)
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
        // Unlike the other setters, this one does not call super, so nothing from BaseTvWallMsg's
        // version is applied.
        SpanUtils.with(tvName).appendSpace(ppx(24))
            .append(item.senderName() + " " + gameName)
            .append(string(DatingR.string.dating_tv_win_le)).appendSpace(ppx(3))
            .appendImage(R.drawable.icon_common_coin, 3)
            .append(item.num.toCoin().toString() + string(R.string.common_coin))
            .create()
    }

    /**
     * Hidden because the content setters already write the coin amount into their text.
     */
    override fun setCoinValue(tvCoin: QMUIRoundButton) {
        tvCoin.gone()
    }

    override fun setDialogCoinView(tvCoin: TextView) {
        tvCoin.gone()
    }
    override val ivReceiverVisi: Boolean
        get() = false
    /**
     * The same value the content setters compute inline, exposed so subclasses such as
     * BalootTvWallMsg can use it.
     */
    override val coin: Long
        get() = item.num.toCoin()
    override var normalDialogContent: Boolean = false

}
