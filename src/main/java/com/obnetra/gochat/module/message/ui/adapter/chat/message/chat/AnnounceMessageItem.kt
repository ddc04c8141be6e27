/*
 * Renders a plain system announcement: a title and an optional action button, inflated from a view
 * binding and added to the bubble. The title's [nickname] token is replaced with the current
 * user's nickname. Only the action label is clickable. It logs a tracking event with the Normal
 * announce type, then follows the body's link through JumpManager.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.content.Context
import android.view.LayoutInflater

import com.obnetra.gochat.lib.base.utils.BeanJump
import com.obnetra.gochat.lib.base.utils.JumpManager
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.bean.MsgAnnounceType
import com.obnetra.gochat.lib.message.chat.model.MOAnnounceMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.message.MessageTrack
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ItemMsgAnnounceBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout

/**
 * 系统普通公告消息
 */
class AnnounceMessageItem : ChatMessageItem {

    constructor(imMessage: MOMessage) : super(imMessage)

    override fun showBubble(
        context: Context,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>?
    ) {
        val clBubble = holder.getView<ChatBubbleLayout>(R.id.cl_bubble)


        val binding = ItemMsgAnnounceBinding.inflate(LayoutInflater.from(context))
            .apply {

                addLongPressView(rlRoot)

                val body = imMessage.body as? MOAnnounceMessageBody
                var mTitle: String? = body?.title
                mTitle=mTitle?.replace("[nickname]", UserInfoUtils.instance.nickname)
                tvTitle.text = mTitle
                // The action row is hidden when btnText is null or empty, which includes the case
                // where the body is not an MOAnnounceMessageBody.
                rlAction.visibleOrGone(!body?.btnText.isNullOrEmpty())
                tvActionName.text = body?.btnText
                tvActionName.setOnDebouncedClickListener {
                    // The id falls back to 0 for the log, but navigation is skipped entirely when
                    // the body is null.
                    MessageTrack.systemMsgListItemCk(MsgAnnounceType.Normal.type, body?.id ?: 0L)
                    body?.let {
                        JumpManager.jump(BeanJump(it.linkType, it.linkUrl, it.param))
                    }
                }
            }




        clBubble.addView(binding.root)

    }
}
