/*
 * Binds the parts that the from, to and center message rows share: the base blank-click wiring,
 * the optional time header, the contact-dependent content and bubble, and the long-press menu.
 * Subclasses reset their side-specific views and then call this convert. It hands the adapter's
 * targetInfo to the item and draws the content only inside the loadContactInfo callback. It then
 * attaches long-press handling either to the item's own longClickViews or, when there are none, to
 * the bubble.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.item

import android.widget.TextView
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.ChatAdapter
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.utils.ChatUtils
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout

abstract class BaseFromToItemViewDelegate(
    chatAdapter: ChatAdapter
) : BaseChatItemViewDelegate(chatAdapter) {
    override fun isForViewType(item: BaseMessageItem, position: Int): Boolean {
        return item is ChatMessageItem
    }

    override fun convert(holder: ViewHolder, t: BaseMessageItem, position: Int, payloads: MutableList<Any>?) {
        super.convert(holder, t, position, payloads)
        val cl_bubble = holder.getView<ChatBubbleLayout>(R.id.cl_bubble).apply {
            // Giving the bubble a listener, even an empty one, makes it clickable. Taps inside the
            // bubble are then consumed there and do not reach the row's blank-click listener.
            setOnClickListener({})
        }

        val tv_time = holder.getView<TextView>(R.id.tv_time).apply {
            // Rows are recycled, so the else branch must hide the header explicitly; otherwise a
            // row without time would keep a previous item's timestamp.
            if (t.hasTime) {
                visible()
                setText(ChatUtils.getNewChatTime(t.imMessage.timestamp))
            } else {
                gone()
            }
        }
        val context = holder.convertView.context

        if (t is ChatMessageItem ) {
            t.apply {
                targetInfo = chatAdapter.targetInfo
            }.loadContactInfo {
                t.show(holder)
                // show runs on every completed contact load, while showBubble runs only when
                // checkPayload returns true.
                if (t.checkPayload(context, cl_bubble, holder.adapterPosition, payloads)){//检查payload,如果完全刷新则刷新气泡
                    t.showBubble(context, holder, holder.adapterPosition, payloads)
                }
            }
        }
        val bubbleLongClickView = t.longClickViews
        // A null or empty list gives the bubble itself the long-press menu. Otherwise each listed
        // view gets its own handler and the bubble gets none.
        if (bubbleLongClickView.isNullOrEmpty()){
            showLongPressDialog(cl_bubble, t, holder)
        }else{
            if (bubbleLongClickView.size>0)
                for (longclickView in bubbleLongClickView) {
                    showLongPressDialog(longclickView, t, holder)
                }else{
                showLongPressDialog(cl_bubble, t, holder)

            }
        }
    }
}
