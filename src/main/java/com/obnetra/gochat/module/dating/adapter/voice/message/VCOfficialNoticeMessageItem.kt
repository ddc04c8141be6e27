/*
 * Draws an official notice in the voice room. show makes the system bubble transparent, and
 * showBubble puts the payload text of the given BeanSocketVoiceRoom, in translucent white, into a
 * newly inflated notice row added to the layout. It uses the same notice row layout as
 * VCNoticeMessageItem but a different text colour.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import android.content.Context
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.tool.R
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgNoitceBinding
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgSystemBinding
import com.obnetra.im.sdk.core.bean.BeanSocketVoiceRoom
import org.jetbrains.anko.textColor

class VCOfficialNoticeMessageItem(
    imMessage: MOMessage,
    val beanSocketVoiceRoom: BeanSocketVoiceRoom?
) :
    BaseVCSystemMessageItem(imMessage) {

    override fun show(holder: ViewHolder, binding: ItemVoiceChatMsgSystemBinding) {
        // R here is the tool library's R, so transparent resolves there, while the text colour
        // below uses the common library's R.
        binding.clContent.setBackgroundResource(R.color.transparent)
    }

    override fun showBubble(context: Context, layout: ViewGroup, position: Int) {
        val messageBinding = ItemVoiceChatMsgNoitceBinding.inflate(LayoutInflater.from(context))
        // A null bean returns before addView, leaving the layout unchanged.
        beanSocketVoiceRoom ?: return
        messageBinding.tvContent.text = beanSocketVoiceRoom.payload
        messageBinding.tvContent.textColor = color(com.obnetra.gochat.lib.common.R.color.white_ffffff_40)
        layout.addView(messageBinding.root)
    }
}
