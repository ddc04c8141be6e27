/*
 * Binds outgoing, right-side chat rows. It claims non-centered ChatMessageItem rows with isTo set
 * and clears the decoration, tip and badge views left on a recycled row. It then wires the avatar
 * click and sets the send-status area from the message's sendStatus. The parent convert runs last
 * and draws the shared content. A failed send offers a resend label that reports
 * ACTION_CLICK_RESEND to the adapter, the same action the long-press menu's resend item uses.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.item

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.ChatAdapter
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatCenterMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout
import com.obnetra.im.sdk.model.MOConversationType

//右边
class MsgToItemDelegate(
    chatAdapter: ChatAdapter
) : BaseFromToItemViewDelegate(chatAdapter) {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_chat_msg_to
    }

    override fun isForViewType(item: BaseMessageItem, position: Int): Boolean {
        return item is ChatMessageItem
                && (item is ChatCenterMessageItem).not()
                && item.isTo&& super.isForViewType(item, position)
    }

    override fun convert(holder: ViewHolder, t: BaseMessageItem, position: Int, payloads: MutableList<Any>?) {

        val fl_status = holder.getView<FrameLayout>(R.id.fl_status)
        val iv_read = holder.getView<ImageView>(R.id.iv_read)
        val pb_sending = holder.getView<ProgressBar>(R.id.pb_sending)
        val tv_msg_status = holder.getView<TextView>(R.id.tv_msg_status)

        (holder.getView<ChatBubbleLayout>(R.id.cl_bubble)).apply {
            // As in the incoming delegate, these resets come before super.convert, so per-item
            // styling applied during the parent binding is not overwritten.
            setBackgroundResource(R.drawable.message_rect_pink_to)
        }
        (holder.getView<ImageView>(R.id.iv_bubble)).apply {
            setBackgroundResource(0)
        }
        (holder.getView<ImageView>(R.id.iv_decor_left_top)).apply {

            setImageResource(0)
            gone()
        }
        (holder.getView<ImageView>(R.id.iv_decor_left_bootom)).apply {
            setImageResource(0)
            gone()
        }
        (holder.getView<ImageView>(R.id.iv_decor_right_top)).apply {
            gone()

            setImageResource(0)
        }

        (holder.getView<ImageView>(R.id.iv_decor_right_bottom)).apply {
            gone()
            setImageResource(0)
        }

        (holder.getView<FrameLayout>(R.id.fl_msg_tips)).apply {
            removeAllViews()
            gone()
        }
        (holder.getView<ImageView>(R.id.iv_qa_love)).apply {

            gone()
        }

        holder.getView<View>(R.id.v_avatar_click).setOnDebouncedClickListener{
            // The outgoing row reports ACTION_CLICK_MYSELF_AVATAR, while the incoming row reports
            // ACTION_CLICK_FROM_AVATAR. The adapter distinguishes the two sides only by this
            // action.
            chatAdapter.sendAction(ChatAdapter.ACTION_CLICK_MYSELF_AVATAR,holder.adapterPosition)
        }

        // The tick is hidden first so that only the final branch below can show it; otherwise a
        // recycled row could keep a stale tick.
        iv_read.gone()
        when( t.imMessage.sendStatus){
            // A failed send shows the status area with a red resend label. Tapping the label
            // reports the current adapter position for resend, and the spinner is hidden.
            MOSendStatus.FAILED -> {
                fl_status.visible()
                tv_msg_status.visible()
                tv_msg_status.text = StringUtils.getString(R.string.message_resend)
                tv_msg_status.setBackgroundResource(R.drawable.message_rect_red_f53a63_30_round3)
                tv_msg_status.setOnDebouncedClickListener{
                    chatAdapter.sendAction(ChatAdapter.ACTION_CLICK_RESEND,holder.adapterPosition)
                }
                pb_sending.gone()
            }
            // Sending and uploading both show the spinner and hide the text label.
            MOSendStatus.SENDING, MOSendStatus.UPLOADING -> {
                fl_status.visible()
                pb_sending.visible()
                tv_msg_status.gone()
            }
            else -> {
                fl_status.gone()
                if (t.imMessage.isUnRead.not()&&t.imMessage.conversationType!=MOConversationType.Customer)
                    iv_read.visible()
            }
        }
        super.convert(holder, t, position, payloads)
    }
}
