/*
 * Binds BaseVCMessageItem entries into item_voice_chat_msg, the same layout the empty-message
 * delegate uses. isForViewType picks them, and only the payload-taking convert does work. A
 * debounced tap on clContent reports action 0 and the position to the adapter's itemListener.
 * tvContent's touch handling depends on the message type, and the item then draws itself with show
 * followed by showBubbleBefore.
 */
package com.obnetra.gochat.module.dating.adapter.voice.item

import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.adapter.voice.VoiceChatMessageAdapter
import com.obnetra.gochat.module.dating.adapter.voice.message.BaseVCMessageItem
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem

/**
 * @desc 基础ChatMessageAdapter的ItemBar实现类
 */
class VCMsgItemDelegate(val chatAdapter: VoiceChatMessageAdapter) :
        BaseVCItemViewDelegate(chatAdapter) {

    override fun getItemViewLayoutId(): Int = R.layout.item_voice_chat_msg

    override fun isForViewType(item: BaseMessageItem?, position: Int): Boolean {
        return item is BaseVCMessageItem
    }

    /**
     * Left empty; binding happens only in the overload with payloads.
     */
    override fun convert(holder: ViewHolder?, t: BaseMessageItem?, position: Int) {
    }

    override fun convert(
            holder: ViewHolder,
            t: BaseMessageItem?,
            position: Int,
            payloads: MutableList<Any>?
    ) {

        val viewBinding: ItemVoiceChatMsgBinding = ItemVoiceChatMsgBinding.bind(holder.convertView)

        viewBinding.clContent.setOnDebouncedClickListener("VCMsgItemDelegate"){
            // 气泡的点击
            chatAdapter.itemListener?.onItemAction(0, position)
        }

        // TEXT messages get CustomLinkMovementMethod2, so any tap on the text becomes a parent
        // click and links stay inert. Every other type keeps working links. A null item or message
        // yields a null type and takes the else branch.
        if (t?.imMessage?.msgType == MOMessageType.TEXT) {
            viewBinding.tvContent.movementMethod = CustomLinkMovementMethod2.instance
        } else {
            viewBinding.tvContent.movementMethod = CustomLinkMovementMethod.instance
        }
        // Drawing is skipped for items of other classes, though the listener and movement method
        // were already set.
        if (t is BaseVCMessageItem) {
            //显示
            t.show(holder)
            //显示气泡
            t.showBubbleBefore(holder, viewBinding, position);
        }

    }
}
