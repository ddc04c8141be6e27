/*
 * Binds incoming, left-side chat rows. It claims ChatMessageItem rows that are neither centered
 * nor outgoing. On each bind it resets the decoration, tip and badge views a recycled row may
 * carry and wires the avatar click to the adapter. It then runs the shared parent binding and
 * finally shows the earned-points strip when the message carries a non-zero pointNum2 in a single
 * chat and the user's income display is enabled.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.item

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.ChatAdapter
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatCenterMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout
import com.obnetra.im.sdk.model.MOConversationType

//左边
class MsgFromItemDelegate(
    chatAdapter: ChatAdapter
) : BaseFromToItemViewDelegate(chatAdapter) {
    override fun getItemViewLayoutId(): Int{
        return R.layout.item_chat_msg_from
    }

    override fun isForViewType(item: BaseMessageItem, position: Int): Boolean {
        // isTo false marks an incoming row. MsgToItemDelegate accepts only isTo true, so the two
        // delegates never claim the same item.
        return item is ChatMessageItem
                && (item is ChatCenterMessageItem).not()
                && item.isTo.not()&& super.isForViewType(item, position)
    }

    override fun convert(holder: ViewHolder, t: BaseMessageItem, position: Int, payloads: MutableList<Any>?) {
            (holder.getView<ChatBubbleLayout>(R.id.cl_bubble)).apply {
                // These resets run before super.convert, so whatever the item's show and
                // showBubble draw during the parent binding is not cleared afterwards. Moving them
                // after the super call could wipe that styling.
                setBackgroundResource(R.drawable.message_rect_white_from)
            }
            (holder.getView<ImageView>(R.id.iv_bubble)).apply {
                setBackgroundResource(0)
            }
            (holder.getView<ImageView>(R.id.iv_decor_left_top)).apply {
                gone()
                setImageResource(0)
            }
            (holder.getView<ImageView>(R.id.iv_decor_left_bootom)).apply {
                gone()
                setImageResource(0)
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
            chatAdapter.sendAction(ChatAdapter.ACTION_CLICK_FROM_AVATAR,holder.adapterPosition)
        }

        super.convert(holder, t, position, payloads)

        val pointNum2 = t.imMessage.pointNum2
        val ll_score = holder.getView<LinearLayout>(R.id.ll_score)
        val tv_score = holder.getView<TextView>(R.id.tv_score)
        // Example: pointNum2 "15" in a single chat with income display on shows the strip. A null,
        // "" or "0" value, or any non-single conversation, hides it.
        val isShowChatIncome = (pointNum2.isNullOrEmpty().not() && pointNum2!="0") && isShowChatPointIncome(t)
        ll_score.visibleOrGone(isShowChatIncome)
        // The label text is set whenever pointNum2 is non-null, even while the strip is hidden,
        // for example with "0".
        if (pointNum2!=null)
            tv_score.text = StringUtils.getString(R.string.message_increase_score,pointNum2)
    }

    private fun isShowChatPointIncome(t: BaseMessageItem): Boolean {
        // This is true only for one-to-one conversations, and only when UserInfoUtils reports the
        // chat-income display as enabled.
        return t.imMessage.conversationType == MOConversationType.SingleChat
                && UserInfoUtils.instance.isShowChatIncome()
    }
}
