/*
 * Formats a TV wall message for an auction result, filling title, content, dialog and gift-image
 * views from a BeanTvWall with styled text built by SpanUtils. Most setters first call the
 * BaseTvWallMsg version and then replace the TextView's text with a new span. setGiftPic and
 * setDialogNormalTitle skip super. The colour strings, coinStr, giftPic and giftBlurry override
 * base-class properties, while num and coin are not declared here.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class AuctionTvWallMsg(item: BeanTvWall) : BaseTvWallMsg(item) {
    override val color1Str: String
        get() = "#1C4FA6"
    override val color2Str: String
        get() = "#E7E3FF"
    override val color3Str: String
        get() = "#6536AB"
    /**
     * Falls back to an empty string when there is no gift or the gift has no pic, so giftPic
     * itself is never null.
     */
    override var giftPic: Any = item.gift?.pic ?: ""
    override var giftBlurry: Any? = null

    override fun setTopTitle(tvName: TextView) {
        super.setTopTitle(tvName)
        // Two spans: the sender nickname in white, then the localized phrase formatted with num
        // and the gift name in the common white_ffffff_70 colour.
        SpanUtils.with(tvName)
            .append(item.sender?.nickname ?: "")
            .setForegroundColor(color(R.color.white))
            .append(string(R.string.dating_tv_wall_chat_fc, num, item.gift?.name ?: ""))
            .setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_70))
            .create()
    }

    override fun setTopContent(tvGift: TextView) {
        super.setTopContent(tvGift)
        // The phrase sits on its own line at ppx(11). The detail, the day value and the
        // common_tian string follow in bold at ppx(14).
        SpanUtils.with(tvGift)
            .appendLine(string(R.string.dating_tv_pai_xia_le))
            .setFontSize(ppx(11))
            .append(item.detail + item.day + string(com.obnetra.gochat.lib.common.R.string.common_tian))
            .setBold()
            .setFontSize(ppx(14))
            .create()
    }

    override fun setNormalTitle(tvName: TextView, nameMaxL: Int) {
        super.setNormalTitle(tvName, nameMaxL)
        // One unstyled span: the LanguageHelper.getStrLR prefix, then the sender name cut by
        // getName to nameMaxL, then the phrase.
        SpanUtils.with(tvName)
            .append(LanguageHelper.getStrLR() + getName(item.senderName(), nameMaxL) + string(R.string.dating_tv_wall_chat_fc, num, item.gift?.name ?: ""))
            .create()
    }



    override fun setNormalContent(tvGift: TextView) {
        super.setNormalContent(tvGift)
        // Unlike setTopContent, the phrase and the details share one line, and all of it is bold
        // at ppx(14).
        SpanUtils.with(tvGift)
            .append(string(R.string.dating_tv_pai_xia_le) + item.detail + item.day + string(com.obnetra.gochat.lib.common.R.string.common_tian))
            .setBold()
            .setFontSize(ppx(14))
            .create()
    }

    override val coinStr: String
        get() = string(R.string.dating_tv_wall_hf_jb, coin.toString())

    override fun setDialogContent(tvGift: TextView) {
        super.setDialogContent(tvGift)
        // setBold applies only to the detail span. The phrase before it keeps the default style,
        // and no font size is set.
        SpanUtils.with(tvGift)
            .append(string(R.string.dating_tv_pai_xia_le))
            .append(item.detail + item.day + string(com.obnetra.gochat.lib.common.R.string.common_tian))
            .setBold()
            .create()
    }

    override fun setGiftPic(ivGift: QMUIRadiusImageView2) {
        // Fills the gift image view with the receiver's avatar, cropped to a circle, instead of
        // giftPic.
        ivGift.loadImage(item.receiver?.avatar)
        ivGift.setCircle(true)

    }

    override fun setDialogNormalTitle(tvName: TextView) {
        // Builds the whole dialog title in one span: a ppx(24) leading space, the sender and
        // phrase, the auction details, a ppx(3) space, the coin icon, and the coin amount with the
        // common coin string.
        SpanUtils.with(tvName)
            .appendSpace(ppx(24))
            .append(item.senderName() + " " + string(R.string.dating_tv_wall_chat_fc, num, item.gift?.name ?: ""))
            .append(string(R.string.dating_tv_pai_xia_le) + item.detail + item.day + string(com.obnetra.gochat.lib.common.R.string.common_tian))
            .appendSpace(ppx(3))
            .appendImage(com.obnetra.gochat.lib.common.R.drawable.icon_common_coin, 3)
            .append(coin.toString() + string(com.obnetra.gochat.lib.common.R.string.common_coin))
            .create()
    }

    override fun isCp(): Boolean {
        return true
    }

}
