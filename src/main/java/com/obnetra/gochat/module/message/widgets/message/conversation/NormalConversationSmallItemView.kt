/*
 * Fills a compact conversation row from a BeanConversationWrapper with the same rules as the full
 * row. Each setData call rewrites avatar, name, summary, time and badge. A null conversation gives
 * an empty summary, a blank time and a zero badge, and a null contact passes null to the avatar
 * and name.
 */
package com.obnetra.gochat.module.message.widgets.message.conversation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obnetra.gochat.lib.common.extend.setNicknameText
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.message.bean.BeanConversationWrapper
import com.obnetra.gochat.module.message.databinding.LayoutConversationSmallItemBinding
import com.obnetra.gochat.module.message.utils.ChatUtils

/**
 * A row of the small conversation list of the room message panel.
 */
class NormalConversationSmallItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutConversationSmallItemBinding =
        LayoutConversationSmallItemBinding.inflate(LayoutInflater.from(context), this)

    fun setData(item: BeanConversationWrapper) {
        val conversation = item.conversation
        val user = item.beanContactInfo?.user
        binding.qivAvatar.loadImage(user?.avatar)
        binding.tvName.setNicknameText(user)
        binding.tvMessage.text = if (conversation != null) ChatUtils.getMessageSummary(conversation, conversation.lastMessage) else ""
        // Prefers the last message's timestamp, then the conversation's; a time of 0 or less shows
        // nothing.
        val time = conversation?.lastMessage?.timestamp ?: conversation?.timestamp ?: 0L
        binding.tvTime.text = if (time > 0) ChatUtils.getConversationTime(time) else ""
        binding.bvUnread.setBadge(conversation?.unReadMessageCount ?: 0)
    }
}
