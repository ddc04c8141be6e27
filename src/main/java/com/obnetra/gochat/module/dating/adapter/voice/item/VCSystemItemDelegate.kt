/*
 * Binds BaseVCSystemMessageItem entries into item_voice_chat_msg_system. isForViewType claims
 * them, and only the payload-taking convert fills the view. No click listener is attached here. On
 * each bind, clContent's padding and rounded gray background are reset and its children cleared
 * before the item fills it through show and then showBubble.
 */
package com.obnetra.gochat.module.dating.adapter.voice.item

import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.adapter.voice.VoiceChatMessageAdapter
import com.obnetra.gochat.module.dating.adapter.voice.message.BaseVCSystemMessageItem
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgSystemBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding

/**
 * @desc 系统消息Item实现类
 */
class VCSystemItemDelegate(chatAdapter: VoiceChatMessageAdapter) : BaseVCItemViewDelegate(chatAdapter) {

    override fun getItemViewLayoutId(): Int = R.layout.item_voice_chat_msg_system

    override fun isForViewType(item: BaseMessageItem?, position: Int): Boolean {
        return item is BaseVCSystemMessageItem
    }

    /**
     * Left empty; all binding is in the four-argument overload.
     */
    override fun convert(holder: ViewHolder?, t: BaseMessageItem?, position: Int) {
    }

    override fun convert(
        holder: ViewHolder,
        t: BaseMessageItem?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        val viewBinding: ItemVoiceChatMsgSystemBinding =
            ItemVoiceChatMsgSystemBinding.bind(holder.convertView)
        // For any other item, the recycled view keeps whatever an earlier bind left in it.
        if (t is BaseVCSystemMessageItem) {
            val contentView = viewBinding.clContent
            // Padding (14 horizontal, 6 vertical, each through ppx) and the background are set
            // again on every bind, so styling does not depend on what the view held before.
            contentView.horizontalPadding = ppx(14)
            contentView.verticalPadding = ppx(6)
            contentView.backgroundResource = com.obnetra.gochat.lib.common.R.drawable.rect_gray_211e24_30_round10
            // Clears child views left from a previous bind before the item shows its content.
            viewBinding.clContent.removeAllViews()
            //显示
            t.show(holder, viewBinding)
            //显示气泡
            t.showBubble(
                holder.convertView.context,
                contentView,
                position
            )
        }
    }
}
