/*
 * Shows a video message as a cover thumbnail with a play icon and a duration label inside the chat
 * bubble, and opens ChatMediaDetailActivity when it is tapped. The constructor reads the video
 * body once, takes the cover URL as the initial localImagePath and sizes the thumbnail through
 * ImageShowInfo. copyContentFrom carries localImagePath over when an old item is replaced.
 * showBubble inflates ItemMsgImgBinding and applies size, corners and either the image or the
 * error state. It then wires the click and long-click handlers before adding the view to the
 * bubble.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.ImageShowInfo
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.imgload.ImgLoaderUtils
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.chat.model.MOVideoMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.module.message.MessageTrack
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ItemMsgImgBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.ui.chat.media.ChatMediaDetailActivity
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.gochat.lib.common.R as CommonR

class VideoMessageItem(imMessage: MOMessage) : ChatMessageItem(imMessage) {
    var localImagePath: String = ""
    var messageBody: MOVideoMessageBody? = null
    private var imageShowInfo: ImageShowInfo
    init {
        // A body of another type leaves messageBody null; the size then falls back to a 1 by 1
        // source, and localImagePath to an empty string.
        messageBody = imMessage.body as? MOVideoMessageBody
        localImagePath = messageBody?.coverUrl ?: ""
        imageShowInfo = ImageShowInfo.build(messageBody?.width ?: 1, messageBody?.height ?: 1, dpx(134), dpx(75))
    }

    /**
     * Keeps the old item's localImagePath instead of the one taken from the new body's coverUrl in
     * init.
     */
    override fun copyContentFrom(old: BaseMessageItem) {
        super.copyContentFrom(old)
        if (old is VideoMessageItem) {
            this.localImagePath = old.localImagePath
        }
    }

    override fun showBubble(
        context: Context, holder:ViewHolder,position:Int,payloads:MutableList<Any>
    ) {
        val clBubble: ChatBubbleLayout = holder.getView(R.id.cl_bubble)

        clBubble.setBackgroundResource(Color.TRANSPARENT)
        val binding = ItemMsgImgBinding.inflate(LayoutInflater.from(context))
        binding.ivPlay.visible()
        binding.tvVideoTime.visible()
        // The duration is multiplied by 1000 as a Long before formatting; for example, 15 becomes
        // 15000L, and a missing body gives 0.
        binding.tvVideoTime.text = MTimeUtils.timeParse((messageBody?.duration ?: 0) * 1000L)
        // The radius 2 goes on the first argument for a sender in RTL or a receiver in LTR, and on
        // the second otherwise: a sender in LTR gets (8, 2, 8, 8), and in RTL (2, 8, 8, 8).
        if (imMessage.isSender) {
            binding.qmuiRivImg.setCornerRadius(
                if (LanguageHelper.isRtl()) 2 else 8,
                if (LanguageHelper.isRtl()) 8 else 2,
                8,
                8
            )
        } else {
            binding.qmuiRivImg.setCornerRadius(
                if (LanguageHelper.isRtl()) 8 else 2,
                if (LanguageHelper.isRtl()) 2 else 8,
                8,
                8
            )
        }
        binding.qmuiRivImg.layoutParams.width = imageShowInfo.width
        binding.qmuiRivImg.layoutParams.height = imageShowInfo.height
        // Only long images switch to center crop; all others keep the scale type from the layout.
        if (imageShowInfo.isLong) {
            binding.qmuiRivImg.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // The cover is requested at 250 by 250 with fit enabled, and localImagePath is handed to
        // loadImage alongside it.
        var urlSmall: String = ImgLoaderUtils.Builder()
            .with(messageBody?.coverUrl ?: "")
            .resize(250, 250)
            .fit(true)
            .build()

        var canClick = false
        // A pass of 101 shows the error drawable, hides the play icon and leaves canClick false,
        // so taps do nothing.
        if (messageBody?.pass == 101) {
            binding.qmuiRivImg.setImageResource(CommonR.drawable.app_default_error_video)
            binding.qmuiRivImg.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.ivPlay.gone()
        } else {
            binding.ivPlay.visible()
            canClick = true
            binding.qmuiRivImg.loadImage(
                url = urlSmall,
                placeholder = CommonR.drawable.rect_white_8dp,
                localPath = localImagePath, transformations = arrayOf()
            )
        }
        val item = this
        // canClick is captured from this bind. A tap is tracked first: always in group chats, and
        // in one-to-one chats only when isTo() is false. The tap is then ignored during an ongoing
        // RTC call, and context must be an Activity for the cast.
        binding.root.setOnClickListener {
            if (!canClick){
                return@setOnClickListener
            }
            if (item.imMessage.conversationType == MOConversationType.GroupChat) {
                MessageTrack.groupMessageDetailMessageContentClick("视频")
            } else {
                if (!item.isTo()) {
                    MessageTrack.messageDetailMessageContentClick("视频")
                }
            }
            if (ProHelper.call.isRtcCallIng()) return@setOnClickListener
            ChatMediaDetailActivity.go(context as Activity, item.imMessage, binding.qmuiRivImg)
        }

        // Long presses on the image frame are forwarded to the bubble so the bubble handles them.
        binding.qmuiFl.setOnLongClickListener {
            clBubble.performLongClick()
        }
        clBubble.addView(binding.root)
    }
}
