/*
 * Renders a dating invite message as a card inside the chat bubble. It only does so when the
 * message body is a MODatingInviteMessageBody. The invite mode and whether the local user sent the
 * message choose the card's title, hint, colours, type icon and background. It also binds the name
 * and avatar. Tapping the card calls goDatingRoom on the enclosing ChatFragment with the body's
 * room id, mode and token. For any other body type nothing is added to the bubble.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.findFragment
import com.obnetra.gochat.lib.common.R.color.purple_5E309A
import com.obnetra.gochat.lib.common.R.color.purple_5E309A_80
import com.obnetra.gochat.lib.common.R.color.red_5A2136
import com.obnetra.gochat.lib.common.R.color.red_5A2136_80
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.chat.model.MODatingInviteMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ItemMsgDatingInviteBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.ui.chat.ChatFragment
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout

class DatingInviteMessageItem(imMessage: MOMessage) : ChatMessageItem(imMessage) {

    /**
     * Null when the message body is not a dating invite, which makes showBubble add nothing.
     */
    var messageBody: MODatingInviteMessageBody? = imMessage.body as? MODatingInviteMessageBody

    /**
     * Adds no behaviour of its own and only forwards to the base item.
     */
    override fun show(holder: ViewHolder) {
        super.show(holder)
    }

    override fun showBubble(context: Context, holder: ViewHolder, position: Int, payloads: List<Any>?) {
        val bubble = holder.getView<ChatBubbleLayout>(R.id.cl_bubble)
        // Copied to a local because the property is a var, so Kotlin cannot smart-cast it to
        // non-null inside the block.
        val messageBody = this.messageBody
        if (messageBody != null) {
            // Clears the bubble's own background so only the card background set on rlRoot below
            // is drawn.
            bubble.background = null
            // Inflated without a parent, so a new card is built on each bind and gets its layout
            // params from bubble.addView.
            val binding = ItemMsgDatingInviteBinding.inflate(LayoutInflater.from(context))
            addLongPressView(binding.rlRoot)
            // Mode 2 is an auction invite, anything else a blind date invite
            if (messageBody.mode == 2) {
                binding.tvDatingTitle.text = context.getString(R.string.message_voice_room_yqpp)
                binding.tvHint.text = string(R.string.message_voice_room_nxht)
                binding.tvDatingTitle.setTextColor(color(purple_5E309A))
                binding.tvDatingName.setTextColor(color(purple_5E309A_80))
                binding.ivType.setBackgroundResource(R.drawable.icon_msg_dating_auction)
            } else {
                binding.tvDatingTitle.text = context.getString(R.string.messag_voice_room_yqxd)
                binding.tvHint.text = string(R.string.messag_voice_room_kszc)
                binding.tvDatingTitle.setTextColor(color(red_5A2136))
                binding.tvDatingName.setTextColor(color(red_5A2136_80))
                binding.ivType.setBackgroundResource(R.drawable.icon_msg_dating_blind_date)
            }
            binding.tvDatingName.text = messageBody.name
            // Four backgrounds come from sender and mode, for example a sent mode 2 invite uses
            // message_rect_auction_to and a received other-mode invite uses
            // message_rect_blind_date_from.
            if (imMessage.isSender) {
                if (messageBody.mode == 2) {
                    binding.rlRoot.setBackgroundResource(R.drawable.message_rect_auction_to)
                } else {
                    binding.rlRoot.background = context.getDrawable(R.drawable.message_rect_blind_date_to)
                }
            } else {
                if (messageBody.mode == 2) {
                    binding.rlRoot.background = context.getDrawable(R.drawable.message_rect_auction_from)
                } else {
                    binding.rlRoot.background = context.getDrawable(R.drawable.message_rect_blind_date_from)
                }
            }
            // findFragment walks up from the card to the owning fragment and throws if the view is
            // not hosted in a ChatFragment; a null token is passed as an empty string.
            binding.rlRoot.setOnDebouncedClickListener {
                binding.rlRoot.findFragment<ChatFragment>().goDatingRoom(messageBody.roomId, messageBody.mode, messageBody.token.orEmpty())
            }
            binding.qivAvatar.loadImage(messageBody.avatar)
            bubble.addView(binding.root)
        }
    }
}
