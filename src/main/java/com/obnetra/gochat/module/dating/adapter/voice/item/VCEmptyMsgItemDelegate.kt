/*
 * Binds BaseVCEmptyMessageItem entries into the shared item_voice_chat_msg layout. isForViewType
 * claims them, and only the payload-taking convert fills the view. Each bind wires a debounced
 * bubble tap, installs link handling on tvContent, then lets the item draw itself.
 */
package com.obnetra.gochat.module.dating.adapter.voice.item

import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.adapter.voice.VoiceChatMessageAdapter
import com.obnetra.gochat.module.dating.adapter.voice.message.BaseVCEmptyMessageItem
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem

/**
 * @desc 空消息Item实现类
 */
class VCEmptyMsgItemDelegate(val chatAdapter: VoiceChatMessageAdapter) :
        BaseVCItemViewDelegate(chatAdapter) {

    override fun getItemViewLayoutId(): Int = R.layout.item_voice_chat_msg

    override fun isForViewType(item: BaseMessageItem?, position: Int): Boolean {
        return item is BaseVCEmptyMessageItem
    }

    /**
     * Left empty; all binding happens in the four-argument overload below.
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

        // The listener is set again on every bind, so it reports action 0 with the position this
        // view was last bound at. A null itemListener makes the tap do nothing.
        viewBinding.clContent.setOnDebouncedClickListener("VCMsgItemDelegate"){
            // 气泡的点击
            chatAdapter.itemListener?.onItemAction(0, position)
        }
        // Links in tvContent still fire, and other taps on the text fall through to its parent as
        // a click.
        viewBinding.tvContent.movementMethod = CustomLinkMovementMethod.instance

        // show runs before showBubbleBefore. A non-matching item leaves the recycled view's
        // earlier content in place.
        if (t is BaseVCEmptyMessageItem) {
            //显示
            t.show(holder)
            //显示气泡
            t.showBubbleBefore(holder, viewBinding, position);
        }

    }


}
