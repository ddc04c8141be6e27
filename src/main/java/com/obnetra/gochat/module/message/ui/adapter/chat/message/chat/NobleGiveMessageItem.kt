/*
 * Renders a noble-gift message as a card inside the bubble, but only when the body is a noble-give
 * body. For a matching body it clears the bubble background, inflates a new card and picks its
 * outer background by sender side. It colors the inner content area with a gradient chosen from
 * nobleId, and fills in the icon, title and description. A debounced click opens the noble center
 * page for the same nobleId.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.NobleIdType
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.chat.model.MONobleGiveMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ItemMsgNobleGiveBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout

class NobleGiveMessageItem(imMessage: MOMessage) : ChatMessageItem(imMessage) {

    override fun showBubble(context: Context, holder: ViewHolder, position: Int, payloads: List<Any>?) {
        val clBubble = holder.getView<ChatBubbleLayout>(R.id.cl_bubble)
        val nobleGiveMessageBody = imMessage.body as? MONobleGiveMessageBody
        // For any other body type nothing is added and the bubble keeps its background.
        if (nobleGiveMessageBody != null) {
            //去除背的白色
            clBubble.background = null
            val msgNobleGiveBinding = ItemMsgNobleGiveBinding.inflate(LayoutInflater.from(context))
            msgNobleGiveBinding.rlRoot.addLongPressView()
            if (imMessage.isSender) {
                msgNobleGiveBinding.rlRoot.background = context.getDrawable(R.drawable.message_rect_white_to)
            } else {
                msgNobleGiveBinding.rlRoot.background = context.getDrawable(R.drawable.message_rect_white_from)
            }
            // The gradient comes from getNobleBackground, so the same nobleId decides both the
            // color and the page opened on click.
            msgNobleGiveBinding.rlNobleContent.setBackgroundResource(getNobleBackground(nobleGiveMessageBody.nobleId))
            msgNobleGiveBinding.rlRoot.setOnDebouncedClickListener {
                AroHelper.Mine.goNobleCenterPage(nobleGiveMessageBody.nobleId)
            }
            msgNobleGiveBinding.qivNobleIcon.loadImage(nobleGiveMessageBody.icon)
            msgNobleGiveBinding.tvTitle.text = nobleGiveMessageBody.title
            msgNobleGiveBinding.tvNobleDesc.text = nobleGiveMessageBody.desc
            clBubble.addView(msgNobleGiveBinding.root)
        }
    }

    /**
     * Maps the six NobleIdType values nit_vip1 to nit_vip6 to six gradients. Any other id falls
     * back to the nit_vip1 gradient, so an id matching none of the six values looks like nit_vip1.
     */
    @DrawableRes
    private fun getNobleBackground(nobleId: Int): Int {
        return when (nobleId) {
            NobleIdType.nit_vip1.value -> com.obnetra.gochat.lib.common.R.drawable.line_gradient_noble_knight
            NobleIdType.nit_vip2.value -> com.obnetra.gochat.lib.common.R.drawable.line_gradient_noble_viscount
            NobleIdType.nit_vip3.value -> com.obnetra.gochat.lib.common.R.drawable.line_gradient_noble_count
            NobleIdType.nit_vip4.value -> com.obnetra.gochat.lib.common.R.drawable.line_gradient_noble_marquis
            NobleIdType.nit_vip5.value -> com.obnetra.gochat.lib.common.R.drawable.line_gradient_noble_duke
            NobleIdType.nit_vip6.value -> com.obnetra.gochat.lib.common.R.drawable.line_gradient_noble_king
            else -> com.obnetra.gochat.lib.common.R.drawable.line_gradient_noble_knight
        }
    }
}
