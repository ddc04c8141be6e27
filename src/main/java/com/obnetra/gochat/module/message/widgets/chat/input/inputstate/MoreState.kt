/*
 * Shows the "more" panel: the keyboard is hidden and the bottom panel is sized to its content and
 * hosts MoreFragment. The fragment gets the contact info, the game list and the conversation type
 * as arguments. ChatInputState reaches this state from the function entry. The voice and emoji
 * buttons switch away through the shared helpers.
 */
package com.obnetra.gochat.module.message.widgets.chat.input.inputstate

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.widgets.chat.input.ChatInputView
import com.obnetra.gochat.module.message.widgets.chat.input.MoreFragment

class MoreState : ChatInputState {
    override fun showState(chatInput: ChatInputView) {
        super.showState(chatInput)
        chatInput.hideKeyboard()
        chatInput.etInput.clearFocus()
        chatInput.usePanel.visible()
        chatInput.tvVoice.invisible()
        chatInput.etInput.visible()
        chatInput.apply {
            ivVoice.setImageResource(R.drawable.ic_message_voice_chat_input_menu_item)

            // WRAP_CONTENT lets MoreFragment decide the panel height, instead of the fixed 276dp
            // used by EmojiState.
            usePanel.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            val s = etInput.text.toString().trim()
            // The send button is made visible only when the trimmed text is non-empty. Nothing
            // here hides it when the input is empty.
            if (s.isNotEmpty()) {
                ivSend.visible()
            }

            val inputText = etInput.text.toString().trim()
            if (inputText.isNotEmpty()) {
                ivSend.visible()
            }

            // These are the arguments handed to MoreFragment; the conversation type is passed as
            // its int type value.
            val bundle = Bundle().apply {
                putSerializable("extraData", contactInfo)
                putSerializable("params_game", keyboardGameList)
                putInt("conversation_type", conversationType.type)
            }

            // Both callbacks give the fragment the current mChatView, so its actions reach the
            // chat view whichever callback showFragment invokes.
            showFragment(
                MoreFragment::class.java, bundle,
                {
                    if (it is MoreFragment) {
                        it.mChatView = chatInput.mChatView
                    }
                },
                {
                    if (it is MoreFragment) {
                        it.mChatView = chatInput.mChatView
                    }
                })

            mChatView?.performScrollToBottom()

            ivVoice.setOnClickListener {
                this@MoreState.showVoiceState(chatInput)
            }

            ivEmoji.setOnClickListener {
                this@MoreState.showEmojiState(chatInput)
            }
        }
    }

    /**
     * When the keyboard hides, the more panel is redrawn through showState after the base handling
     * runs with the page root view.
     */
    override fun afterKeyboardHide(chatInput: ChatInputView, root: View?) {
        super.afterKeyboardHide(chatInput, chatInput.mCurrentPageRootView)
        showState(chatInput)
    }
}
