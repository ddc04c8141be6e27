/*
 * Builds the styled text for a gift entry on the TV wall, the one type here that extends
 * BaseTvWallMsg directly rather than the game base. Each setter calls the base version, then
 * replaces the view's text with a SpanUtils span. The span is built from the sender, receiver,
 * gift name, count and coin values, with separate layouts for the top banner, the normal row and
 * the dialog.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string

class NormalTvWallMsg(item: BeanTvWall) : BaseTvWallMsg(item) {

    override fun setTopTitle(tvName: TextView) {
        super.setTopTitle(tvName)
        // Sender and receiver names are coloured separately from the linking word between them; a
        // null nickname becomes an empty piece, so the span still builds.
        SpanUtils.with(tvName)
            .append(item.sender?.nickname ?: "")
            .setForegroundColor(color(com.obnetra.gochat.module.dating.R.color.white))
            .append(string(com.obnetra.gochat.module.dating.R.string.dating_tv_wei))
            .setForegroundColor(color(R.color.white_ffffff_70))
            .append(item.receiver?.nickname ?: "")
            .setForegroundColor(color(R.color.white_ffffff))
            .create()
    }

    override fun setTopContent(tvGift: TextView) {
        super.setTopContent(tvGift)
        SpanUtils.with(tvGift)
            .appendLine(string(com.obnetra.gochat.module.dating.R.string.dating_tv_send_le))
            .setFontSize(ppx(11))
            .append(num.toString() + " " + (if (LanguageHelper.isRtl()) "" else string(R.string.common_ge)) + (item.gift?.name
                ?: ""))
            .setFontSize(ppx(14))
            .setBold()
            .create()
    }

    override fun setNormalTitle(tvName: TextView, max: Int) {
        super.setNormalTitle(tvName, max)
        SpanUtils.with(tvName)
            .append(LanguageHelper.strLR + getName(item.senderName(), max) + " " + string(com.obnetra.gochat.module.dating.R.string.dating_tv_wei) + " " + getName(item.receiverName(), max))
            .create()
    }

    override fun setNormalContent(tvGift: TextView) {
        super.setNormalContent(tvGift)
        SpanUtils.with(tvGift)
            .append(string(com.obnetra.gochat.module.dating.R.string.dating_tv_send_le_2, num, item.gift?.name ?: ""))
            .setFontSize(ppx(14))
            .setBold()
            .create()
    }


    override val ivReceiverVisi: Boolean get() = true

    override fun setDialogContent(tvGift: TextView) {
        super.setDialogContent(tvGift)
        SpanUtils.with(tvGift)
            .append(string(com.obnetra.gochat.module.dating.R.string.dating_tv_send_le_2, num, item.gift?.name ?: ""))
            .create()
    }

    override fun setDialogNormalTitle(tvName: TextView) {
        // Does not call the base version; this single span holds the names, the gift text, a coin
        // icon and the coin count.
        SpanUtils.with(tvName)
            .appendSpace(ppx(24))
            .append(LanguageHelper.strLR + item.senderName() + " " + string(com.obnetra.gochat.module.dating.R.string.dating_tv_wei) + " " + item.receiverName())
            .append(string(com.obnetra.gochat.module.dating.R.string.dating_tv_send_le_2, num, item.gift?.name ?: ""))
            .appendSpace(ppx(3))
            .appendImage(R.drawable.icon_common_coin,3)
            .append(coin.toString() + string(R.string.common_coin))
            .create()
    }
}
