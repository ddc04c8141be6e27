/*
 * Binds one conversation row of the Message tab's list through the normal conversation layout. A
 * tap opens the chat for the row's conversation id and type. A long press opens a one-item dialog
 * whose choice asks the ConversationFragment hosting the row to delete that conversation.
 */
package com.obnetra.gochat.module.message.ui.adapter.conversation.item

import androidx.fragment.app.findFragment
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.common.widget.adapter.base.ItemViewDelegate
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.common.widget.dialog.NiceListDialog
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.bean.BeanConversationWrapper
import com.obnetra.gochat.module.message.databinding.ItemConversationNormalBinding
import com.obnetra.gochat.module.message.ui.message.ConversationFragment

/**
 * Draws every row of the conversation list of the Message tab; a tap opens the chat, a long press
 * offers to delete the conversation.
 */
class ConversationItemViewDelegate : ItemViewDelegate<BeanConversationWrapper?> {

    override fun getItemViewLayoutId(): Int = R.layout.item_conversation_normal

    /**
     * Null entries belong to no row type of this delegate.
     */
    override fun isForViewType(item: BeanConversationWrapper?, position: Int): Boolean = item != null

    override fun convert(holder: ViewHolder, t: BeanConversationWrapper?, position: Int) {
        // Listeners are set again on every bind, so a reused view always acts on the wrapper it
        // shows now.
        val item = t ?: return
        ItemConversationNormalBinding.bind(holder.convertView).civNormal.setData(item)
        holder.convertView.setOnClickListener {
            // A wrapper without a conversation makes the tap do nothing.
            val conversation = item.conversation ?: return@setOnClickListener
            AroHelper.Message.goHome(conversation.conversationId, conversation.conversationType)
        }
        holder.convertView.setOnLongClickListener { view ->
            val conversation = item.conversation ?: return@setOnLongClickListener false
            // The long press is consumed only when there is a conversation; the dialog's item
            // finds the hosting ConversationFragment by walking up from the row view, which throws
            // if the row is not inside one.
            NiceListDialog(true).setContent(StringUtils.getString(R.string.message_delete))
                .setOnItemListener { _, _ ->
                    view.findFragment<ConversationFragment>().deleteConversation(conversation.conversationId, conversation.conversationType)
                }
                .show(view.context)
            // Returning true keeps the long press from also ending as a click.
            true
        }
    }
}
