/*
 * Renders a shared voice-room activity message as a preview card placed inside the chat bubble.
 * The body's activityParam JSON string is parsed with Gson into a BeanVoiceRoomActivity, which
 * fills the card and supplies the id used when the card is tapped. If the body is of another type,
 * the string is empty or parsing fails, the card is still added but stays without data and taps do
 * nothing.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.common.widget.view.LivePreviewCardView
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.message.chat.model.MOVoiceActShareMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout

class VoiceActShareMessageItem(imMessage: MOMessage) : ChatMessageItem(imMessage) {
    override fun showBubble(
        context: Context,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val messageBubble = holder.getView<ChatBubbleLayout>(R.id.cl_bubble)
        // The bubble background is cleared so that only the card, coloured white below, shows as
        // the message.
        messageBubble.background = null
        val card = LivePreviewCardView(context)
        addLongPressView(card)

        val body = (imMessage.body as? MOVoiceActShareMessageBody)
        var bean: BeanVoiceRoomActivity? = null
        val data = body?.activityParam
        // TextUtils.isEmpty is true for both null and "", so a missing body or parameter skips
        // parsing and leaves bean null.
        if (!TextUtils.isEmpty(data)) {
            try {
                bean =
                    Gson().fromJson<BeanVoiceRoomActivity>(
                        data,
                        object : TypeToken<BeanVoiceRoomActivity>() {}.type
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        card.setCardBackgroundColor(com.obnetra.lib_track.R.color.white.color)
        card.setScaleType(3)
        bean?.let {
            card.setOnlyShowData(it)
        }

        // The lambda reads bean when the card is clicked, so a null bean makes the click a no-op.
        card.setOnDebouncedClickListener {
            bean?.let {
                AroHelper.Dating.goDatingLivePreviewDetail(it.id)
            }
        }
        messageBubble.addView(card)
    }
}
