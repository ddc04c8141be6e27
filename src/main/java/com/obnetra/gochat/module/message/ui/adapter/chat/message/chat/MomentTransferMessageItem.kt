/*
 * Renders a shared moment as a card inside the bubble. It only does so when the body is a
 * moment-transfer body; otherwise the bubble is left as it was, background included. For a
 * matching body it clears the bubble background and inflates a new card. It picks the card
 * background by sender side, shows the body's picture and text, and opens the moment detail on a
 * debounced click.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.content.Context
import android.view.LayoutInflater
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.chat.model.MOMomentTransferMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ItemMsgMomentTransferBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout

class MomentTransferMessageItem(imMessage: MOMessage) : ChatMessageItem(imMessage) {

    override fun showBubble(context: Context, holder: ViewHolder, position: Int, payloads: List<Any>?) {
        val clBubble = holder.getView<ChatBubbleLayout>(R.id.cl_bubble)
        val momentMessageBody = imMessage.body as? MOMomentTransferMessageBody
        if (momentMessageBody != null) {
            //去除背的白色
            clBubble.background = null
            val msgMomentTransferBinding = ItemMsgMomentTransferBinding.inflate(LayoutInflater.from(context))
            msgMomentTransferBinding.rlRoot.addLongPressView()
            // The sender gets the "to" drawable and the receiver gets the "from" drawable.
            if (imMessage.isSender) {
                msgMomentTransferBinding.rlRoot.background = context.getDrawable(R.drawable.message_rect_white_to)
            } else {
                msgMomentTransferBinding.rlRoot.background = context.getDrawable(R.drawable.message_rect_white_from)
            }
            msgMomentTransferBinding.rlRoot.setOnDebouncedClickListener {
                // The click uses the momentId from the body read in this call, so a rebind
                // installs a listener for the current message.
                AroHelper.Moment.goMomentDetail(momentMessageBody.momentId)
            }
            msgMomentTransferBinding.qivAvatar.loadImage(momentMessageBody.pic)
            msgMomentTransferBinding.tvContent.text = momentMessageBody.text
            clBubble.addView(msgMomentTransferBinding.root)
        }
    }
}
