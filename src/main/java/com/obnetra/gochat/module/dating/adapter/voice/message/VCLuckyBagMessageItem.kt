/*
 * Renders a voice-room chat line for a lucky bag message. The text is built as styled spans on the
 * shared SpanUtils builder, after whatever the base item appends, and the bubble gets an orange
 * rounded background. Messages of type ReceiverLuckyBag say who the coins came from and how many
 * were taken; every other type reads as a send notice whose icon and room text open the bag. Taps
 * do not act directly: they post values to VoiceChatEvent streams for other code to observe.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import android.content.Context
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.message.bean.BeanVoiceLuckyBag
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgBinding

/**
 * luckyBag may be null; then the nickname and coin amount are appended as empty text and the bag
 * taps post nothing.
 */
class VCLuckyBagMessageItem(imMessage: MOMessage,val luckyBag: BeanVoiceLuckyBag?) :
    BaseVCMessageItem(imMessage) {

    /**
     * Each setForegroundColor, setFontSize and setClickSpan in the chains below styles the piece
     * appended just before it, so reordering a chain restyles the wrong segment.
     */
    override fun getSpannable(spanUtils: SpanUtils) {
        // The base spans are appended first, so the lucky bag text always follows them.
        super.getSpannable(spanUtils)
        when (imMessage.msgType) {
            MOMessageType.ReceiverLuckyBag -> {
                // The sender nickname carries a click span that posts senderId to the profile
                // dialog event. The coin amount is formatted by toCoin, shown in yellow and placed
                // after the coin icon.
                spanUtils.append(string(com.obnetra.gochat.module.dating.R.string.dating_lucky_bag_message_from))
                    .setForegroundColor(color(R.color.white_ffffff))
                    .setFontSize(ppx(13))
                    .appendSpace(ppx(2))
                    .append(luckyBag?.senderNickname ?: "")
                    .setClickSpan(color(R.color.white_ffffff_50), false) {
                        //跳转用户资料卡入口
                        VoiceChatEvent.showUserProfileDialog().postValue(luckyBag?.senderId)
                    }
                    .setForegroundColor(color(R.color.white_ffffff_50))
                    .setFontSize(ppx(13))
                    .appendSpace(ppx(2))
                    .append(string(com.obnetra.gochat.module.dating.R.string.dating_lucky_bag_message_take))
                    .setForegroundColor(color(R.color.white_ffffff))
                    .setFontSize(ppx(13))
                    .appendSpace(ppx(3))
                    .appendImage(com.obnetra.gochat.module.dating.R.drawable.icon_game_coin_icon, 2)
                    .append(luckyBag?.coinNum?.toCoin()?.toString() ?: "")
                    .setForegroundColor(color(R.color.yellow_ffdf6f))
                    .setFontSize(ppx(13))
                    .appendSpace(ppx(3))
            }

            else -> {

                // Both the bag icon and the room text carry click spans that call openLuckyBag, so
                // tapping either one opens the same bag.
                spanUtils.append(string(com.obnetra.gochat.module.dating.R.string.dating_lucky_bag_message_send))
                    .setForegroundColor(color(R.color.white_ffffff))
                    .setFontSize(ppx(13))
                    .appendSpace(ppx(3))
                    .appendImage(R.drawable.icon_lucky_bag_small, 2)
                    .setClickSpan(color(R.color.white_ffffff_50), false) {
                        openLuckyBag(luckyBag)
                    }
                    .append(string(com.obnetra.gochat.module.dating.R.string.dating_lucky_bag_message_room))
                    .setForegroundColor(color(R.color.white_ffffff_50))
                    .setClickSpan(color(R.color.white_ffffff_50), false){
                        openLuckyBag(luckyBag)
                    }
                    .setFontSize(ppx(13))
                    .append(string(com.obnetra.gochat.module.dating.R.string.dating_lucky_bag_message_receive))
                    .setForegroundColor(color(R.color.white_ffffff))
                    .setFontSize(ppx(13))
                    .appendSpace(ppx(3))
            }
        }

    }

    override fun showBubble(
        context: Context,
        binding: ItemVoiceChatMsgBinding,
        spanUtils: SpanUtils,
        position: Int
    ) {

        // Only the background changes; context, spanUtils and position are not used here.
        binding.clContent.setBackgroundResource(R.drawable.rect_orange_ec6338_90_round10)
    }


    private fun openLuckyBag(luckyBag: BeanVoiceLuckyBag?) {
        // A null bag posts nothing, so taps on a message without bag data have no effect.
        luckyBag?.let {
            // The second value is true while the bag has not expired. For example, an expireTime
            // that MTimeUtils.isExpire judges not yet passed yields (id, true).
            VoiceChatEvent.receiverLuckyBagDialog().postValue(Pair(it.id, !MTimeUtils.isExpire(it.expireTime)))
        }
    }

}
