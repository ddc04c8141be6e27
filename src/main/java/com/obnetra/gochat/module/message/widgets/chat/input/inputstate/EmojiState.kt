/*
 * Shows the emoji panel: the keyboard is hidden and a 276dp bottom panel hosts Emoji2Fragment. The
 * voice button then leads to VoiceState and the emoji button returns to TextState. When the
 * keyboard hides while this state is current, showState runs again, so the panel is rebuilt.
 */
package com.obnetra.gochat.module.message.widgets.chat.input.inputstate

import android.view.View
import android.os.Bundle
import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.lib.common.emoji.Emoji2Fragment
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.widgets.chat.input.ChatInputView

class EmojiState : ChatInputState {
    override fun showState(chatInput: ChatInputView) {
        super.showState(chatInput)
        // The keyboard is closed and focus cleared, so the emoji panel rather than the keyboard
        // fills the area below the input.
        chatInput.hideKeyboard()
        chatInput.etInput.clearFocus()
        chatInput.usePanel.visible()
        chatInput.tvVoice.invisible()
        chatInput.etInput.visible()
        chatInput.ivSend.visible()

        chatInput.apply {
            ivVoice.setImageResource(R.drawable.ic_message_voice_chat_input_menu_item)

            // The height is fixed at 276dp here, while MoreState lets its panel wrap its content.
            usePanel.layoutParams.height = SizeUtils.dp2px(276f)

            val s = etInput.text.toString().trim()
            // The check uses trimmed text, so input such as "  " does not mark the send button
            // selected. This line only ever sets it to true.
            if (s.isNotEmpty()) {
                ivSend.isSelected = true
            }

            // Both callbacks do the same work. Each caches the fragment in emojiFragment, tells an
            // attached fragment whether the input has text, and hooks emojiCallback up for picks.
            // The text check here is not trimmed, so "  " counts as text.
            showFragment(Emoji2Fragment::class.java, Bundle(), { fragment ->
                if (fragment is Emoji2Fragment) {
                    emojiFragment = fragment
                    if (fragment.isAdded) {
                        val textChange = etInput.text.toString()
                        fragment.hasText(textChange.isNotEmpty())
                    }

                    fragment.mEmojiClickListener = emojiCallback
                }
            }, { fragment ->
                if (fragment is Emoji2Fragment) {
                    emojiFragment = fragment
                    if (fragment.isAdded) {
                        val textChange = etInput.text.toString()
                        fragment.hasText(textChange.isNotEmpty())
                    }

                    fragment.mEmojiClickListener = emojiCallback
                }
            })

            mChatView?.performScrollToBottom()

            ivVoice.setOnClickListener {
                this@EmojiState.showVoiceState(chatInput)
            }

            ivEmoji.setOnClickListener {
                mInputState = TextState()
                mInputState.showState(this)
            }

        }

    }

    /**
     * After the base handling, which is given the page root view from chatInput rather than the
     * root argument, showState runs again to restore the panel.
     */
    override fun afterKeyboardHide(chatInput: ChatInputView, root: View?) {
        super.afterKeyboardHide(chatInput, chatInput.mCurrentPageRootView)
        showState(chatInput)
    }


}
