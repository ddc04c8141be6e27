/*
 * Binds system-message rows, which sit outside the from/to hierarchy. Only SystemMessageItem
 * matches, and no long-press menu is attached. Besides the base blank-click handling, the row has
 * an optional time header and a bubble container that the item fills itself.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.item

import android.widget.FrameLayout
import android.widget.TextView
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.ChatAdapter
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.SystemMessageItem
import com.obnetra.gochat.module.message.utils.ChatUtils

//系统
class SystemItemDelegate(
    chatAdapter: ChatAdapter
) : BaseChatItemViewDelegate(chatAdapter) {
    override fun getItemViewLayoutId(): Int{
        return R.layout.item_chat_system
    }

    override fun isForViewType(item: BaseMessageItem, position: Int): Boolean {
        return item is SystemMessageItem
    }

    override fun convert(holder: ViewHolder, t: BaseMessageItem, position: Int, payloads: MutableList<Any>?) {
        super.convert(holder, t, position, payloads)
        if (t.hasTime){
            holder.getView<TextView>(R.id.tv_time).apply {
                visible()
                setText(ChatUtils.getNewChatTime(t.imMessage.timestamp))
            }
        }else{
            // This hide is needed because rows are recycled, and a row without time must not keep
            // a previous header.
            holder.getView<TextView>(R.id.tv_time).gone()
        }

        if(t is SystemMessageItem) {
            holder.getView<FrameLayout>(R.id.fl_bubble).apply {
                // The frame is emptied first because the holder may have shown another system
                // message. showBubble then adds this item's views into the cleared frame, and it
                // receives the bind position rather than adapterPosition.
                removeAllViews()
                t.showBubble(holder.convertView.context, this, position)
            }
        }
    }

}
