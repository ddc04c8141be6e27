/*
 * Delegate for centered chat messages. It claims only ChatCenterMessageItem rows that the parent's
 * ChatMessageItem check also accepts, and it inflates the center layout. All binding is left to
 * the shared from/to convert.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.item

import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.ChatAdapter
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatCenterMessageItem

//中心
class MsgCenterItemDelegate(
    chatAdapter: ChatAdapter
) : BaseFromToItemViewDelegate(chatAdapter) {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_chat_msg_center
    }

    override fun isForViewType(item: BaseMessageItem, position: Int): Boolean {
        return item is ChatCenterMessageItem && super.isForViewType(item, position)
    }


}
