/*
 * Renders a system activity announcement card with a cover image, title and subtitle. It inflates
 * a view binding, fills it from an MOAnnounceMessageBody and adds the binding root to the row's
 * bubble. Tapping the card logs a tracking event with the Activity announce type, then navigates
 * through JumpManager using the body's link type, URL and params.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.obnetra.gochat.lib.base.utils.BeanJump
import com.obnetra.gochat.lib.base.utils.JumpManager
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.bean.MsgAnnounceType
import com.obnetra.gochat.lib.message.chat.model.MOAnnounceMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.message.MessageTrack
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ItemMsgAnnounceImageTextBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout

/**
 * 系统活动(图文)消息
 */
class AnnounceActivityMessageItem : ChatMessageItem {

    constructor(imMessage: MOMessage) : super(imMessage)

    override fun showBubble(
        context: Context,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>?
    ) {
        val clBubble = holder.getView<ChatBubbleLayout>(R.id.cl_bubble)
        val binding = ItemMsgAnnounceImageTextBinding.inflate(LayoutInflater.from(context))
            .apply {
                addLongPressView(rlRoot)
                // The binding is inflated without a parent, so layout params are set here to fill
                // the bubble's width and wrap the content's height.
                rlRoot.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val body = imMessage.body as? MOAnnounceMessageBody
                qmiAnnounce.loadImage(body?.coverImg, roundRadius = -1)
                var mTitle: String? = body?.title
                // The literal [nickname] token in the title is replaced with the current user's
                // nickname; a null title stays null and leaves the text empty.
                mTitle = mTitle?.replace("[nickname]", UserInfoUtils.instance.nickname)
                tvTitle.text = mTitle
                tvAnnounceDesc.text = body?.subTitle
                rlRoot.setOnDebouncedClickListener {
                    // The event is logged even when the body is missing, with id 0 as the
                    // fallback; navigation runs only when the body is non-null.
                    MessageTrack.systemMsgListItemCk(MsgAnnounceType.Activity.type, body?.id ?: 0L)
                    body?.let {
                        JumpManager.jump(BeanJump(it.linkType, it.linkUrl, it.param))
                    }
                }
            }

        clBubble.addView(binding.root)
    }
}
