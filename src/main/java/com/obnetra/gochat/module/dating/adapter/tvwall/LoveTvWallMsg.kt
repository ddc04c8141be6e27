/*
 * Renders a non-game TV-wall message that names both sender and receiver, with item.detail as its
 * content. Each view setter calls the base version and then replaces the text with a
 * SpanUtils-built string. The two exceptions are the dialog title, which builds its text without
 * the base call, and the dialog coin view, which is only hidden. The coin string is empty and the
 * receiver image is marked visible.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R

class LoveTvWallMsg(item: BeanTvWall) : BaseTvWallMsg(item) {
    override var giftPic: Any = R.drawable.icon_tv_wall_love
    override var giftBlurry: Any? = R.drawable.icon_tv_wall_love
    /**
     * Empty coin string; the dialog coin view is hidden below as well.
     */
    override val coinStr: String
        get() = ""
    override val ivReceiverVisi: Boolean
        get() = true

    override fun setTopTitle(tvName: TextView) {
        super.setTopTitle(tvName)
        // Names go in the white color and the connector strings in white_ffffff_70, in the order
        // sender, connector, receiver, trailing string.
        SpanUtils.with(tvName)
            .append(item.senderName())
            .setForegroundColor(color(R.color.white))
            .append(string(R.string.dating_tv_wall_he))
            .setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_70))
            .append(item.receiverName())
            .setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff))
            .append(string(R.string.dating_tv_wall_zlts))
            .setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_70))
            .create()
    }

    override fun setTopContent(tvGift: TextView) {
        super.setTopContent(tvGift)
        // appendLine puts the 11 ppx string on its own line above the 14 ppx bold detail.
        SpanUtils.with(tvGift)
            .appendLine(string(R.string.dating_tv_wall_qsdc))
            .setFontSize(11.ppx())
            .append(item.detail)
            .setFontSize(14.ppx())
            .setBold()
            .create()
    }

    override fun setNormalTitle(tvName: TextView, max: Int) {
        super.setNormalTitle(tvName, max)
        // Both names go through getName with the same max before being placed into the formatted
        // string.
        SpanUtils.with(tvName)
            .append(
                string(
                    R.string.dating_tv_wall_who_and_who,
                    getName(item.senderName(), max),
                    getName(item.receiverName(), max)
                )
            )
            .create()
    }

    override fun setNormalContent(tvGift: TextView) {
        super.setNormalContent(tvGift)
        SpanUtils.with(tvGift)
            .append(string(R.string.dating_tv_wall_qsdc) + item.detail)
            .setFontSize(14.ppx())
            .setBold()
            .create()
    }

    override fun setDialogContent(tvGift: TextView) {
        super.setDialogContent(tvGift)
        SpanUtils.with(tvGift)
            .append(string(R.string.dating_tv_wall_qsdc))
            .append(item.detail)
            .create()
    }

    override fun setDialogNormalTitle(tvName: TextView) {
        // Starts with a 24 ppx space and uses the full names rather than getName, since this
        // method receives no max.
        SpanUtils.with(tvName)
            .appendSpace(24.ppx())
            .append(
                string(
                    R.string.dating_tv_wall_who_and_who,
                    item.senderName(),
                    item.receiverName()
                )
            )
            .append(string(R.string.dating_tv_wall_qsdc))
            .append(item.detail)
            .create()
    }

    override fun setDialogCoinView(tvCoin: TextView) {
        tvCoin.gone()
    }

}
