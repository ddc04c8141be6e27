/*
 * Renders a headline broadcast as its own bubble in the voice room chat, built from a
 * BeanHeadLines record. show only changes the background of the shared system-message container.
 * showBubble inflates a headline layout, wires its go-to-room action and writes one styled
 * sentence into tvContent through a single SpanUtils chain. tvType picks the composer that writes
 * the opening of that sentence, and the composers rely on addNameSp and setGiftInfo.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import com.obnetra.gochat.lib.api.arouter.provider.gifts
import android.content.Context
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.base.utils.displayName
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.bean.BeanHeadLines
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.adapter.voice.message.span.DrawableNobeSpan
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgHeadLinesBinding
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgSystemBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.message.utils.GiftDrawableCache

class VCHeadLinesMessageItem(imMessage: MOMessage, val beanHeadLines: BeanHeadLines?) :
    BaseVCSystemMessageItem(imMessage) {
    override fun show(holder: ViewHolder, binding: ItemVoiceChatMsgSystemBinding) {

        binding.clContent.setBackgroundResource(com.obnetra.gochat.lib.common.R.drawable.rect_purple_8265bf_50_round10)
    }

    override fun showBubble(
        context: Context,
        layout: ViewGroup,
        position: Int
    ) {
        // The layout is inflated without a parent, so it joins the hierarchy only through the
        // addView at the end, and each call adds one more child to layout.
        val binding=     ItemVoiceChatMsgHeadLinesBinding.inflate( LayoutInflater.from(context))
        // When beanHeadLines is null the layout is still added, but it has no text and no click
        // handler.
        beanHeadLines?.let { headLines ->
            binding.tvGoRoom.setOnDebouncedClickListener {
                VoiceChatHelper.instance.goHeadLinesRoom(context!!, headLines.roomId)
            }
            // Bound to tvContent: each append starts a new segment, and the setForegroundColor
            // after it styles only that segment; the TextView gets nothing until create() runs.
            val spanUtils=SpanUtils.with(binding.tvContent)
            // Types 1, 4 and 5 run their own composer and then add the same congratulation suffix.
            // Any other value shows only the generic unsupported-message text.
            when(headLines.tvType){

                1->{
                    createGift(spanUtils,headLines)
                    spanUtils.append(string(R.string.dating_congratulate_up_toutiao)).setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_90))
                }
                4->{
                    createAuction(spanUtils,headLines)
                    spanUtils.append(string(R.string.dating_congratulate_up_toutiao)).setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_90))
                }
                5->{
                    createLove(spanUtils,headLines)
                    spanUtils.append(string(R.string.dating_congratulate_up_toutiao)).setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_90))
                }
                else-> spanUtils.append(string(com.obnetra.gochat.lib.message.R.string.lib_message_no_support_msg)).setForegroundColor(color(
                    com.obnetra.gochat.lib.common.R.color.white_ffffff_90))
            }

            spanUtils.create()
        }
        layout.addView(binding.root)

    }

    /**
     * The sentence runs: user name, joining word, target name, then a formatted text with roomName
     * and detail. Each name is coloured by its own noble level.
     */
    private fun createLove(spanUtils: SpanUtils, headLines: BeanHeadLines) {
        addNameSp(spanUtils,headLines.userNickname,headLines.userNobleLevel).append( string(R.string.dating_yu)).setForegroundColor(color(
            com.obnetra.gochat.lib.common.R.color.white_ffffff_90))

        addNameSp(spanUtils,headLines.targetNickname,headLines.targetNobleLevel)
            .append(StringUtils.getString(R.string.dating_dacheng_in_room,headLines.roomName,headLines.detail)).setForegroundColor(
                color(com.obnetra.gochat.lib.common.R.color.white_ffffff_90))
    }

    /**
     * gifts[giftId] is null for an id the provider does not know. In that case setGiftInfo still
     * shows the count, but without an icon or a name.
     */
    private fun createAuction(spanUtils: SpanUtils, headLines: BeanHeadLines) {
        val gift= AroHelper.Mine.giftProvider.gifts[headLines.giftId]

        addNameSp(spanUtils,headLines.userNickname,headLines.userNobleLevel).append(StringUtils.getString(R.string.dating_consume_in_room,headLines.roomName)).setForegroundColor(
            color(com.obnetra.gochat.lib.common.R.color.white_ffffff_90))
        setGiftInfo(spanUtils,headLines.num,gift)
            spanUtils.append(string(R.string.dating_paixia)).setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_90))
        addNameSp(spanUtils,headLines.targetNickname,headLines.targetNobleLevel).append(StringUtils.getString(R.string.dating_paixia_detail,headLines.detail,headLines.day)).setForegroundColor(color(
            com.obnetra.gochat.lib.common.R.color.white_ffffff_90))
    }

    /**
     * The sentence runs: sender, formatted room text, target, gift count with icon and name, then
     * the total value. A missing gift is handled the same way as in createAuction.
     */
    private fun createGift(spanUtils: SpanUtils, headLines: BeanHeadLines) {
        val gift=AroHelper.Mine.giftProvider.gifts[headLines.giftId]
        StringUtils.getString(R.string.dating_songle_in_room,headLines.roomName)
        addNameSp(spanUtils,headLines.userNickname,headLines.userNobleLevel).append(StringUtils.getString(R.string.dating_songle_in_room,headLines.roomName)).setForegroundColor(color(
            com.obnetra.gochat.lib.common.R.color.white_ffffff_90))
        addNameSp(spanUtils,headLines.targetNickname,headLines.targetNobleLevel)
        //礼物
        setGiftInfo(spanUtils,headLines.num,gift)
        // The total is computed before conversion. For example, giftCoin 50 and num 3 hand 150 to
        // toCoin.
        spanUtils.append(StringUtils.getString(R.string.dating_value_coin,
            (headLines.giftCoin * headLines.num).toCoin().toString())).setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_90))

    }

    /**
     * Appends the count with its unit word, an optional inline gift image and the gift name. Both
     * text parts are 90% white.
     */
    private fun setGiftInfo(spanUtils: SpanUtils, num: Int, gift: GiftInfo?) {
        spanUtils.append(" ${LanguageHelper.strLR}$num${string(R.string.dating_ge)}").setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_90))
        // The image comes from the cache by staticSrc. A null gift passes null, and a null
        // drawable skips the image so only text appears.
        val giftDrawable= GiftDrawableCache.getGift(gift?.staticSrc)
        if(giftDrawable!=null){
            // The two spaces are placeholder text for DrawableNobeSpan to cover, set 3 units after
            // the count.
            spanUtils.appendSpace(ppx(3)).append("  ").setSpans(DrawableNobeSpan(giftDrawable))
        }
        spanUtils.append("${LanguageHelper.strLR} ${gift?.displayName ?: ""}").setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.white_ffffff_90))

    }

    /**
     * Returns the same SpanUtils so the caller can chain the next segment. Only a noble level
     * above zero gets theme_text_R_color; zero or below gets 40% white.
     */
    private fun addNameSp(spanUtils: SpanUtils,name:String,noble:Int):SpanUtils{
        return spanUtils.append(name).setForegroundColor(
            if(noble>0)color(
                com.obnetra.gochat.lib.common.R.color.theme_text_R_color)else color(
                com.obnetra.gochat.lib.common.R.color.white_ffffff_40)
        )
    }
}
