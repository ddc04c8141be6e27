/*
 * The collapsed state: the input row is shown, the keyboard and bottom panel are closed, every
 * hosted fragment is hidden, and the emoji and voice icons are reset. ChatInputState's toolbar
 * actions fall back to this state, and so does TextState when the keyboard closes.
 */
package com.obnetra.gochat.module.message.widgets.chat.input.inputstate

import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.widgets.chat.input.ChatInputView

class NoneState : ChatInputState {
    override fun showState(chatInput: ChatInputView) {
        super.showState(chatInput)
        chatInput.clInput.visible()
        chatInput.hideKeyboard()
        chatInput.ivEmoji.setImageResource(R.drawable.ic_message_emoji_chat_input_menu_item)
        chatInput.ivVoice.setImageResource(R.drawable.ic_message_voice_chat_input_menu_item)

        chatInput.tvVoice.invisible()
        chatInput.etInput.clearFocus()
        // The panel is set to gone rather than invisible so it takes no space; tvVoice stays
        // invisible and keeps its slot.
        chatInput.usePanel.gone()
        chatInput.etInput.visible()
        // Fragments are hidden as well as the panel, so a later showFragment call from Emoji or
        // More starts from a hidden fragment set.
        chatInput.hideAllFragment()

        chatInput.ivVoice.setOnClickListener {
            showVoiceState(chatInput)
        }

        chatInput.ivEmoji.setOnClickListener {
            showEmojiState(chatInput)
        }

    }

}
