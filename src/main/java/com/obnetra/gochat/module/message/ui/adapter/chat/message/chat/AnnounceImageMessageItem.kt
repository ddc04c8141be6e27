/*
 * Shows a system announcement image inside the chat bubble with the bubble background removed. The
 * image URL comes from the "content" key of the message's raw JSON content. It is loaded as a
 * bitmap with Glide and, on success, drawn into a rounded image view of fixed size. Tapping opens
 * ChatMediaDetailActivity with a cloned message rewritten as an IMAGE message carrying only that
 * URL. A long press on the image frame is forwarded to the bubble.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.chat

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.ImageView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obnetra.gochat.lib.base.ImageShowInfo
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.message.chat.model.MOImageMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ItemAnnounceMsgImgBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.ChatMessageItem
import com.obnetra.gochat.module.message.ui.chat.media.ChatMediaDetailActivity
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout

import org.json.JSONObject

class AnnounceImageMessageItem : ChatMessageItem {
    constructor(imMessage: MOMessage) : super(imMessage)

    /**
     * This is null when the body is not an MOImageMessageBody; init reads only its width and
     * height, defaulting each to 1.
     */
    var messageBody = imMessage.body as? MOImageMessageBody

    private var imageShowInfo: ImageShowInfo

    init {
        imageShowInfo = ImageShowInfo.build(messageBody?.width ?: 1, messageBody?.height ?: 1, dpx(134), dpx(75))
    }

    override fun showBubble(
        context: Context,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>?
    ) {
        val clBubble = holder.getView<ChatBubbleLayout>(R.id.cl_bubble)
        // Resource id 0 clears the bubble background so only the image card shows.
        clBubble.setBackgroundResource(0)
        val mbind = ItemAnnounceMsgImgBinding.inflate(LayoutInflater.from(context))
        // JSONObject throws JSONException here if content is not a JSON object; optString does not
        // throw when the key is missing.
        val remoteUrl = JSONObject(imMessage.content).optString("content")
        GlideApp.with(context)
            .asBitmap()
            .load(remoteUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    mbind.qmuiRivImg.scaleType = ImageView.ScaleType.CENTER_CROP
                    // The size is fixed in the ready callback at 75dp wide by 134dp tall, and the
                    // bitmap is center-cropped to fill it.
                    mbind.qmuiRivImg.layoutParams.width = dpx(75)
                    mbind.qmuiRivImg.layoutParams.height = dpx(134)
                    // The first two radii swap between 8 and 2 when the layout is RTL, so the
                    // smaller corner follows text direction; the last two are always 8.
                    mbind.qmuiRivImg.setCornerRadius(
                        if (LanguageHelper.isRtl()) 8 else 2,
                        if (LanguageHelper.isRtl()) 2 else 8,
                        8,
                        8
                    )
                    mbind.qmuiRivImg.setImageBitmap(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }
            })

        mbind.root.setOnClickListener {
            // The clone, not imMessage itself, gets the IMAGE type and a new body holding only
            // remoteUrl before it is passed to the detail screen.
            val mOMessage = imMessage.clone()
            mOMessage.msgType = MOMessageType.IMAGE
            mOMessage.body=MOImageMessageBody().apply {
                this.remoteUrl=remoteUrl
            }
            ChatMediaDetailActivity.go(it.context as Activity, mOMessage, mbind.qmuiRivImg, true)
        }
        mbind.qmuiFl.setOnLongClickListener {
            // Long presses on the image frame are handed to the bubble's own long-click handling,
            // and its result is returned.
            clBubble.performLongClick()
        }
        clBubble.addView(mbind.root)
    }
}
