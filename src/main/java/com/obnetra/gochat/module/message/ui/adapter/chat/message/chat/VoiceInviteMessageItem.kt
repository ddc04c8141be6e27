/*
 * Renders a voice chat invitation as an inflated card inside the chat bubble. It shows the
 * inviter's avatar and name and a join button, and tapping the card asks the hosting ChatFragment
 * to open the invited room. Styling depends on direction: outgoing messages use the "to" drawable
 * and one text colour, incoming ones use the "from" drawable and another. The body is cast once at
 * construction. When it is not a MOVoiceInviteMessageBody, showBubble leaves the bubble untouched.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.findFragment
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.chat.model.MOVoiceInviteMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.cutCodePointLength
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ItemMsgVoiceInviteBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.ui.chat.ChatFragment
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout

class VoiceInviteMessageItem(imMessage: MOMessage) : ChatMessageItem(imMessage) {

    /**
     * Null when the message body is of another type, which makes the whole let block in showBubble
     * skip.
     */
    var messageBody: MOVoiceInviteMessageBody? = imMessage.body as? MOVoiceInviteMessageBody

    /**
     * Only delegates to the base class.
     */
    override fun show(holder: ViewHolder) {
        super.show(holder)
    }

    override fun showBubble(
        context: Context,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val messageBubble: ChatBubbleLayout =
            holder.getView<View>(R.id.cl_bubble) as ChatBubbleLayout
        messageBody?.let {
            // The bubble's own background is removed so the direction-specific drawable set on
            // rlRoot below forms the visible bubble.
            messageBubble.background = null
            val binding = ItemMsgVoiceInviteBinding.inflate(LayoutInflater.from(context))
            addLongPressView(binding.rlRoot)
            binding.tvBtn.text = StringUtils.getString(R.string.message_voice_chat_invite_join)
            // Sent messages get the "to" drawable with theme_text_G_color1. Received ones get the
            // "from" drawable with theme_text_Pure_color.
            if (imMessage.isSender) {
                binding.rlRoot.background = context.getDrawable(R.drawable.message_rect_white_to)
                binding.tvBtn.setTextColor(com.obnetra.gochat.lib.common.R.color.theme_text_G_color1.color)
            } else {
                binding.rlRoot.background = context.getDrawable(R.drawable.message_rect_white_from)
                binding.tvBtn.setTextColor(com.obnetra.gochat.lib.common.R.color.theme_text_Pure_color.color)
            }
            binding.rlRoot.setOnDebouncedClickListener {
                // findFragment walks up the view hierarchy to the fragment hosting this view and
                // throws IllegalStateException if the view is not inside a fragment.
                binding.rlRoot.findFragment<ChatFragment>().goVoiceRoom(it.roomId)
            }
            binding.qivAvatar.loadImage(it.avatar)
            binding.tvVoiceName.text = it.name.cutCodePointLength(8)
            // The inflated card becomes a child of the bubble only after all of its content and
            // listeners are set.
            messageBubble.addView(binding.root)
        }
    }
}
