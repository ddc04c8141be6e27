/*
 * Fills the tv-wall text views for this message type with spans built by SpanUtils, reusing the
 * base colours and layout tweaks. Most text setters call their base version first for margins and
 * colours, then replace the whole text with the composed spans. The top, normal and dialog forms
 * differ in font size, in how the sender name is truncated and in whether the coin total is shown.
 * Unqualified R here is the common library's R, so module resources are written out in full.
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

class BoxTvWallMsg(
    item: BeanTvWall
) : BaseTvWallMsg(item) {

    /**
     * Shows the sender nickname in white, followed by a resource string in 70% white; a missing
     * nickname becomes empty.
     */
    override fun setTopTitle(tvName: TextView) {
        super.setTopTitle(tvName)
        SpanUtils.with(tvName)
            .append(item.sender?.nickname?:"")
            .setForegroundColor(color(com.obnetra.gochat.module.dating.R.color.white))
            .append(string(com.obnetra.gochat.module.dating.R.string.dating_tv_wall_zslmhlw2))
            .setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_70))
            .create()
    }

    /**
     * Builds two lines: an 11px caption, then a bold 14px count plus gift name. In RTL a single
     * space replaces the common_ge string between them; e.g. num "2" becomes "2 " followed by the
     * name.
     */
    override fun setTopContent(tvGift: TextView) {
        super.setTopContent(tvGift)
        SpanUtils.with(tvGift)
            .appendLine(string(com.obnetra.gochat.module.dating.R.string.dating_tv_wall_cdl2))
            .setFontSize(ppx(11))
            .append(
                "$num${
                    if (LanguageHelper.isRtl()) {
                        " "
                    } else {
                        string(com.obnetra.gochat.lib.common.R.string.common_ge)
                    }
                }${item.gift?.name?:""}"
            )
            .setFontSize(ppx(14))
            .setBold()
            .create()
    }

    /**
     * nameMaxL is 0 when reached through setNormalTitle(TextView), so the sender name stays whole;
     * a non-zero limit makes getName cut it.
     */
    override fun setNormalTitle(
        tvName: TextView,
        nameMaxL: Int
    ) {
        super.setNormalTitle(tvName, nameMaxL)
        SpanUtils.with(tvName).append(string(com.obnetra.gochat.module.dating.R.string.dating_tv_wall_zslmhlw, getName(item.senderName(), nameMaxL)))
            .create()
    }

    /**
     * num and the gift name fill the format placeholders; a missing gift gives an empty name.
     */
    override fun setNormalContent(tvGift: TextView) {
        super.setNormalContent(tvGift)
        SpanUtils.with(tvGift)
            .append(string(com.obnetra.gochat.module.dating.R.string.dating_tv_wall_cdl, num, item.gift?.name?:""))
            .setFontSize(ppx(14))
            .setBold()
            .create()
    }

    /**弹框超链接部分*/

    override fun setDialogContent(tvGift: TextView) {
        // The base version does nothing. This text matches the second line of setTopContent but
        // has no size or bold spans.
        super.setDialogContent(tvGift)
        SpanUtils.with(tvGift)
            .append(string(com.obnetra.gochat.module.dating.R.string.dating_tv_wall_cdl2))
            .append(
                "$num${
                    if (LanguageHelper.isRtl()) {
                        " "
                    } else {
                        string(R.string.common_ge)
                    }
                }${item.gift?.name?:""}"
            )
            .create()
    }
    /**
     * Does not call super, so no marginStart is set, and a 24px leading space takes its place. The
     * sender name is not truncated. The line ends with a coin icon and the total from coin, which
     * is 0 when the gift has no coin value.
     */
    override fun setDialogNormalTitle(tvName: TextView) {
        SpanUtils.with(tvName)
            .appendSpace(ppx(24))
            .append(string(com.obnetra.gochat.module.dating.R.string.dating_tv_wall_zslmhlw, item.senderName()))
            .append(string(com.obnetra.gochat.module.dating.R.string.dating_tv_wall_cdl2))
            .append(
                "$num${
                    if (LanguageHelper.isRtl()) {
                        " "
                    } else {
                        string(R.string.common_ge)
                    }
                }${item.gift?.name?:""}"
            )
            .appendSpace(ppx(3))
            .appendImage(R.drawable.icon_common_coin, 3)
            .append("${coin}${string(R.string.common_coin)}")
            .create()
    }

}
