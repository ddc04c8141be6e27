/*
 * Renders a PK game entry on the TV wall through the shared game base class, with its own colours
 * and icons and a top file chosen by layout direction. Every text setter builds the same formatted
 * string from item.num and the receiver's nickname. The top and normal rows force a single line
 * with an end ellipsis. The dialog versions instead change size and padding, or prefix the sender
 * and game name.
 */
package com.obnetra.gochat.module.dating.adapter.tvwall

import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ViewUtils
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import org.jetbrains.anko.singleLine

class PKTvWallMsg(item: BeanTvWall) : BaseGameTvWallMsg(item) {
    override val color1Str: String = "#931010"
    override val color2Str: String = "#FFECEC"
    override val color3Str: String = "#BE6F22"
    /**
     * Checked once when the message is created, so a later direction change does not switch the
     * file name.
     */
    override val top:String  =if (ViewUtils.isLayoutRtl()) "tv_pk_ar.json" else "tv_pk.json"
    override var giftBlurry: Any? = R.drawable.icon_tv_pk
    override var giftPic: Any = R.drawable.icon_tv_pk
    override val titleType: Int = R.drawable.icon_hlah_tv_pk

    override fun setTopContent(tvGift: TextView) {
        super.setTopContent(tvGift)
        tvGift.singleLine = true
        tvGift.ellipsize = TextUtils.TruncateAt.END
        SpanUtils.with(tvGift)
            .append(string(R.string.dating_tv_game_pk_content, item.num, item.receiver?.nickname))
            .setFontSize(ppx(14))
            .setBold()
            .create()
    }

    override fun setNormalContent(tvGift: TextView) {
        super.setNormalContent(tvGift)
        tvGift.singleLine = true
        tvGift.ellipsize = TextUtils.TruncateAt.END
        SpanUtils.with(tvGift)
            .append(string(R.string.dating_tv_game_pk_content, item.num, item.receiver?.nickname))
            .setFontSize(ppx(14))
            .setBold()
            .create()
    }

    override fun setDialogContent(tvGift: TextView) {
        super.setDialogContent(tvGift)
        // COMPLEX_UNIT_PT sets the size in points, not scaled pixels.
        tvGift.setTextSize(TypedValue.COMPLEX_UNIT_PT, 14f)
        tvGift.setPaddingRelative(ppx(24), 0, ppx(24), 0)
        SpanUtils.with(tvGift)
            .append(string(R.string.dating_tv_game_pk_content, item.num,item.receiver?.nickname))
            .create()
    }

    override fun setDialogNormalTitle(tvName: TextView) {
        super.setDialogNormalTitle(tvName)
        // This span replaces whatever text the base version set, with a ppx(24) leading gap before
        // the sender and game name.
        SpanUtils.with(tvName)
            .appendSpace(ppx(24))
            .append(item.senderName() + " " + gameName)
            .append(string(R.string.dating_tv_game_pk_content, item.num,item.receiver?.nickname))
            .create()
    }

}
