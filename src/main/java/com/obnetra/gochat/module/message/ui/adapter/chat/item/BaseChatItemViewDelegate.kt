/*
 * Shared base for the chat list's row delegates. Every bind makes a tap on the row's root view
 * report a blank-area click to the adapter. Subclasses call showLongPressDialog to attach a
 * long-press handler that builds a ChatLongClickPopup anchored at the adapter's shared touch
 * point. The adapter is the only way events leave these rows: blank clicks and the popup's resend
 * item both reach it through sendAction, with the holder's current adapter position.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.item

import android.graphics.Point
import android.view.View
import com.obnetra.gochat.lib.common.widget.adapter.base.ExtendItemViewDelegate
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.module.message.ui.adapter.chat.ChatAdapter
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.widgets.chat.popup.ChatLongClickPopup
import com.obnetra.gochat.module.message.widgets.chat.popup.item.ResendMenuItem
import com.tencent.mars.xlog.Mloger

abstract class BaseChatItemViewDelegate(
    protected val chatAdapter: ChatAdapter
) : ExtendItemViewDelegate<BaseMessageItem> {
    /**
     * The getter reads through to the adapter on each access, so the popup receives the point the
     * adapter holds when the long press happens, not the one it held at bind time.
     */
    private val mPoint: Point
        get() = chatAdapter.mPoint

    override fun convert(holder: ViewHolder, t: BaseMessageItem, position: Int, payloads: MutableList<Any>?) {
        holder.convertView.setOnClickListener {
            // adapterPosition is read at click time, so the reported position follows the row if
            // items were inserted or removed after binding.
            chatAdapter.sendAction(ChatAdapter.ACTION_CLICK_BLANK, holder.adapterPosition)
        }
    }

    override fun convert(holder: ViewHolder?, t: BaseMessageItem?, position: Int) {
    }


    fun showLongPressDialog(view: View, t: BaseMessageItem, holder: ViewHolder) {
        view.setOnLongClickListener { v ->
            Mloger.d("长按消息  ${t.imMessage.content}")
            // The view stays disabled while the popup exists, so further presses on it are
            // ignored. Only the dismiss callback below re-enables it and clears the pressed state.
            view.setEnabled(false)

            val menuView = ChatLongClickPopup(
                context = v.context,
                chat = t,
                onPoint = mPoint,
                view = v
            ).apply {
                setDismissCallBack {
                    view.setEnabled(true)
                    view.setPressed(false)
                }
                menuItemClick = { _, item ->
                    if (item is ResendMenuItem){
                        chatAdapter.sendAction(ChatAdapter.ACTION_CLICK_RESEND,holder.adapterPosition)
                    }
                }
            }
            // Returning true consumes the long press, so no ordinary click is delivered after it.
            true
        }
    }
}
