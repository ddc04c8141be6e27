/*
 * Draws a voice-room notice as a system message. The raw payload text of the given
 * BeanSocketVoiceRoom is shown in yellow inside a newly inflated notice row, which is then added
 * to the layout.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import android.content.Context
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgNoitceBinding
import com.obnetra.im.sdk.core.bean.BeanSocketVoiceRoom
import org.jetbrains.anko.textColor

class VCNoticeMessageItem(
    imMessage: MOMessage,
    val beanSocketVoiceRoom: BeanSocketVoiceRoom?
) :
    BaseVCSystemMessageItem(imMessage) {

    override fun showBubble(context: Context, layout: ViewGroup, position: Int) {
        val messageBinding = ItemVoiceChatMsgNoitceBinding.inflate(LayoutInflater.from(context))
        // With no bean the method returns before addView, so the inflated row is dropped and
        // nothing is shown.
        beanSocketVoiceRoom ?: return
        messageBinding.tvContent.text = beanSocketVoiceRoom.payload
        messageBinding.tvContent.textColor = color(R.color.yellow_f5d47e)
        layout.addView(messageBinding.root)
    }
}
