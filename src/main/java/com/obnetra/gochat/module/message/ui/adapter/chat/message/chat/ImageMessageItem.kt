/*
 * Renders an image message as a rounded picture with no bubble background. At construction it
 * reads the image body and keeps its URL as the local path. It also hands the width and height, or
 * 1 for each when missing, to ImageShowInfo with 134 and 75 dp to get a display size once.
 * showBubble inflates a new image layout on each call, sizes and loads the picture, and wires a
 * click to the media detail screen and a long press to the bubble. copyContentFrom carries the
 * local path over when this item replaces an earlier image item.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import com.obnetra.gochat.lib.base.ImageShowInfo
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.chat.model.MOImageMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.module.message.MessageTrack
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ItemMsgImgBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.ui.chat.media.ChatMediaDetailActivity
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout
import com.obnetra.im.sdk.model.MOConversationType

/**
 * @description: 图片消息体
 */
class ImageMessageItem(imMessage: MOMessage) : ChatMessageItem(imMessage) {
    /**
     * Computed once in init, so later changes to messageBody do not resize the picture.
     */
    private var imageShowInfo: ImageShowInfo


    /**
     * This is null when the message body is not an image body, so every later read uses a safe
     * call.
     */
    var messageBody : MOImageMessageBody?=imMessage.body as? MOImageMessageBody
    var localImagePath=""

    init {
        // This starts equal to the remote URL, or an empty string when the body or URL is null,
        // until copyContentFrom replaces it.
        localImagePath=messageBody?.remoteUrl?:""
        // A missing body or dimension gives 1, so a message without an image body is sized from a
        // 1x1 input.
        val width = messageBody?.width ?: 1
        val height =  messageBody?.height ?:  1
        imageShowInfo = ImageShowInfo.build(width,height, 134.dpx(), 75.dpx())
    }

    override fun copyContentFrom(old: BaseMessageItem) {
        super.copyContentFrom(old)
        // The path is copied only from another image item; otherwise this item keeps its own.
        if (old is ImageMessageItem) {
            localImagePath = old.localImagePath
        }
    }

    override fun showBubble(
        context: Context, holder: ViewHolder, position: Int, payloads: List<Any>?
    ) {
        val clBubble = holder.getView<ChatBubbleLayout>(R.id.cl_bubble)
        // Resource 0 removes the bubble background, so only the rounded image shows.
        clBubble.setBackgroundResource(0)
        val msgImgBinding = ItemMsgImgBinding.inflate(LayoutInflater.from(context))
        msgImgBinding.tvVideoTime.gone()
        msgImgBinding.ivPlay.gone()
        // Among the first two radii, the sender gets 2 then 8 in left-to-right layouts and 8 then
        // 2 in right-to-left ones. The receiver gets the mirror of that, and the last two radii
        // are always 8.
        if (imMessage.isSender) {
            msgImgBinding.qmuiRivImg.setCornerRadius(if (LanguageHelper .isRtl()) 2 else 8, if (LanguageHelper .isRtl()) 8 else 2, 8, 8)
        } else {
            msgImgBinding.qmuiRivImg.setCornerRadius(if (LanguageHelper .isRtl()) 8 else  2, if (LanguageHelper .isRtl()) 2 else 8, 8, 8)
        }
        // Only long images are center-cropped; other images keep the scale type from the layout.
        if (imageShowInfo.isLong) {
            msgImgBinding.qmuiRivImg.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        msgImgBinding.qmuiRivImg.layoutParams.width = imageShowInfo.width
        msgImgBinding.qmuiRivImg.layoutParams.height = imageShowInfo.height

        msgImgBinding.qmuiRivImg.loadImage(
            url = messageBody?.remoteUrl,
            errorImage = com.obnetra.gochat.lib.common.R.drawable.rect_white_8dp,
            localPath=localImagePath
        )
        msgImgBinding.root.setOnClickListener {
            // Group chats report the group click event, other chats report only when isTo is
            // false, and the detail screen opens in every case.
            if(imMessage.conversationType== MOConversationType.GroupChat){
                MessageTrack.groupMessageDetailMessageContentClick("图片")
            }else if(!isTo){
                MessageTrack.messageDetailMessageContentClick("图片")
            }
            // The view's context is cast to Activity, so the list must be hosted in an activity
            // context.
            ChatMediaDetailActivity.go(it.context as Activity,imMessage, msgImgBinding.qmuiRivImg)
        }
        // Forwards to the bubble's long click and returns its result as the consumed flag.
        msgImgBinding.qmuiFl.setOnLongClickListener {

            clBubble.performLongClick()
        }
        clBubble.addView(msgImgBinding.root)
    }
}
