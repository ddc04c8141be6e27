/*
 * Base for voice-chat system message items bound to ItemVoiceChatMsgSystemBinding; subclasses must
 * draw into a given ViewGroup through showBubble, while show is an empty hook they may override.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgSystemBinding
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem

abstract class BaseVCSystemMessageItem(imMessage: MOMessage) : BaseMessageItem(imMessage) {


    abstract fun showBubble(context: Context, layout: ViewGroup, position: Int)

    open fun show(
        holder: ViewHolder,
        binding: ItemVoiceChatMsgSystemBinding
    ) {

    }

}
