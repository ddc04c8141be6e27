/*
 * Renders a gift message centred in the chat by parsing the message content JSON into MOMsgGift.
 * It sets a sent or received label and a lucky multiplier line and pool tip taken from the first
 * mic user. It then fills in the gift name, count and image. For blind box gifts the real gift is
 * displayed with its coin value, while any resend uses the box itself. Tapping the gift image
 * collapses the chat input and waits 300 ms. It then detaches the fragment's keyboard listener and
 * opens the send-gift dialog, and the listener is reattached when the dialog is dismissed.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.findFragment
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.GiftType
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.getDisplayName
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.textview.FontUtils
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ItemMsgGiftBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatCenterMessageItem
import com.obnetra.gochat.module.message.ui.chat.ChatFragment
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout
import com.obnetra.gochat.module.message.widgets.chat.input.ChatInputView
import com.obnetra.gochat.module.message.widgets.chat.input.inputstate.NoneState
import com.obnetra.im.sdk.core.bean.MOMsgGift
import kotlinx.coroutines.delay
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.lib_track.R as TrackR
import com.valtador.gift.R as GiftR

class GiftMessageItem(imMessage: MOMessage) : ChatCenterMessageItem(imMessage) {

    override fun showBubble(context: Context, holder: ViewHolder, position: Int, payloads: List<Any>?) {
        val bubble = holder.getView<ChatBubbleLayout>(R.id.cl_bubble)
        val content = imMessage.content
        // Null or empty content, or JSON that Gson cannot parse, yields a null body; the inflated
        // layout is then added with none of its texts filled.
        val body: MOMsgGift? = if (!TextUtils.isEmpty(content)) {
            // The anonymous TypeToken subclass captures MOMsgGift as the target type for Gson.
            val type = object : TypeToken<MOMsgGift>() {}.type
            try {
                Gson().fromJson<MOMsgGift>(content, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        val binding = ItemMsgGiftBinding.inflate(LayoutInflater.from(context))
        addLongPressView(binding.qivGift)
        if (body != null) {
            // isTo() selects message_send_gift, otherwise message_receive_gift.
            if (isTo()) {
                binding.tvReceive.text = string(R.string.message_send_gift)
            } else {
                binding.tvReceive.text = string(R.string.message_receive_gift)
            }
            // Both lucky views start hidden and are shown only when the summed multiplier below is
            // non-zero.
            binding.tvLuckyTip.gone()
            binding.tvLuckyMulRate.gone()
            // Only the first mic user's lucky entries are counted; a null or empty list leaves
            // both views hidden.
            body.micUsers?.firstOrNull()?.let {
                // Sum of mul times count across entries, for example (mul 10, count 2) and (mul 5,
                // count 1) give r = 25.
                var r = 0
                it.lucky?.forEach {
                    r += it.mul * it.count
                }
                if (r != 0) {
                    binding.tvLuckyMulRate.visible()
                    SpanUtils.with(binding.tvLuckyMulRate)
                        .append(string(GiftR.string.message_gift_lucky_barrage_1)).setForegroundColor(color(TrackR.color.white))
                        .append(GoChatUtlis.toWalletDoubleStr(r)).setBold().setTypeface(FontUtils.getGirloyBold4()).setForegroundColor(color(TrackR.color.white))
                        .append(string(GiftR.string.message_gift_lucky_barrage_2)).setForegroundColor(color(TrackR.color.white)).create()
                    // Multiplies r by the gift's coin value, with 0 when the gift is missing, then
                    // passes the result through toCoin twice; r = 25 and coin 100 give 2500 before
                    // conversion.
                    val pool = (r * (body.gift?.coin ?: 0L)).toCoin().toCoin()
                    binding.tvLuckyTip.visible()
                    // The tip becomes visible at once, but its text is only set inside the
                    // loadContactInfo callback, using the contact's name, r and the pool.
                    loadContactInfo {
                        binding.tvLuckyTip.text = string(R.string.message_gift_lucky_coin, it.user.theName, GoChatUtlis.toWalletDoubleStr(r), pool)
                    }
                }
            }
            // A blind box shows its realGift but passes the box as parentGift, so tapping resends
            // the box rather than its content.
            if (body.gift?.type == GiftType.gt_bindBox) {
                binding.tvBlind.visible()
                val realGift = body.gift?.realGift ?: return
                showGift(body, realGift, binding, body.num, true, body.gift ?: return)
            } else {
                binding.tvBlind.gone()
                val gift = body.gift ?: return
                showGift(body, gift, binding, body.num, false, body.gift ?: return)
            }
        }
        bubble.addView(binding.root)
    }

    /**
     * gift drives what is displayed, while parentGift is what the send dialog offers to send
     * again.
     */
    private fun showGift(messageBody: MOMsgGift, gift: GiftInfo, binding: ItemMsgGiftBinding, num: Int, isBlind: Boolean, parentGift: GiftInfo) {
        // Only blind boxes get a coin suffix, so a non-blind gift sent three times reads as its
        // display name followed by "*3".
        var blindTxt = ""
        if (isBlind) {
            blindTxt = " (${StringUtils.getString(CommonR.string.txt_num_coin, gift.coin.toCoin().toString().toNormalNumber())})"
        }
        binding.tvGiftName.text = "${gift.getDisplayName()}*${num}$blindTxt"
        binding.qivGift.loadImage(gift.staticSrc)
        binding.qivGift.setOnDebouncedClickListener {
            val chatFragment = binding.root.findFragment<ChatFragment>()
            (chatFragment.view?.findViewById<View>(R.id.chat_input_view) as ChatInputView).setInputMode(NoneState())
            // Runs on the main dispatcher and waits 300 ms after the input switches to NoneState
            // before detaching the keyboard listener and opening the dialog.
            mMain.mLaunch {
                delay(300)
                chatFragment.removeKeyboardListener()
                var buyTip: String
                // Four prompts are chosen from blind or not and isTo() or not, with the blind and
                // isTo() case checked first.
                if (isBlind && isTo()) {
                    buyTip = string(R.string.message_family_gift_jxzsmh)
                } else if (isBlind) {
                    buyTip = string(R.string.message_family_gift_zsmh)
                } else if (isTo()) {
                    buyTip = string(R.string.message_family_gift_jxzs)
                } else {
                    buyTip = string(R.string.message_family_gift_hz)
                }
                // The recipient is imMessage.to when isTo() is true, otherwise imMessage.from;
                // isBatch is 1 only for parentGift type 4, and onDismiss reattaches the keyboard
                // listener removed above.
                AroHelper.Mine.giftProvider.showSendDialog(
                    chatFragment.childFragmentManager,
                    buyTip,
                    BeanSendGiftParam(1, parentGift.id, num, arrayListOf(if (isTo()) imMessage.to else imMessage.from), gift = parentGift, isBatch = if (parentGift.type == 4) 1 else 0, scene = 0),
                    onCountDownFinish = {},
                    onDismiss = { chatFragment.resetKeyboardListener() })
            }
        }
    }
}
