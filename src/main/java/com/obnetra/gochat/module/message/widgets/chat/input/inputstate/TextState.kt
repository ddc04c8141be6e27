/*
 * The typing state: showState only requests the soft keyboard, and the layout is applied in
 * afterKeyboardShow once the keyboard appears. In multi-window mode above API 23,
 * afterKeyboardShow is called right away instead. The emoji and voice listeners store the next
 * state and hide the keyboard, leaving the keyboard-hide path to show it. When the keyboard closes
 * with this state current, it falls back to NoneState.
 */
package com.obnetra.gochat.module.message.widgets.chat.input.inputstate

import android.app.Activity
import android.os.Build
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.module.message.MessageTrack
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.widgets.chat.input.ChatInputView
import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger

class TextState : ChatInputState {
    override fun showState(chatInput: ChatInputView) {
        super.showState(chatInput)
        chatInput.etInput.visible()

        KeyboardUtils.showSoftInput(chatInput.etInput)

        //多窗口分屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && (chatInput.context as Activity).isInMultiWindowMode) {
            afterKeyboardShow(chatInput, chatInput.mCurrentPageRootView)
        }
    }

    override fun afterKeyboardShow(chatInput: ChatInputView, root: View?) {
        Mloger.D("软键盘       afterKeyboardShow ")
        chatInput.mChatView?.performScrollToBottom()
        chatInput.usePanel.gone()
        chatInput.tvVoice.invisible()
        chatInput.ivSend.visible()
        chatInput.etInput.visible()
        chatInput.ivEmoji.setImageResource(R.drawable.ic_message_emoji_chat_input_menu_item)
        chatInput.ivVoice.setImageResource(R.drawable.ic_message_voice_chat_input_menu_item)
        // The base handling runs after the views are set. The emoji and voice listeners are then
        // rebound, replacing those left by the previous state.
        super.afterKeyboardShow(chatInput, chatInput.mCurrentPageRootView)
        chatInput.ivEmoji.setOnClickListener {
            if (chatInput.conversationType == MOConversationType.GroupChat) {
                MessageTrack.groupMessageDetailBtnCk("表情")
            } else {
                MessageTrack.messageDetailBtnCk("表情")
            }
            // The state is swapped before the keyboard is hidden. Outside multi-window mode,
            // EmojiState is drawn by its own afterKeyboardHide. In multi-window mode it is shown
            // at once.
            chatInput.mInputState = EmojiState()
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && (chatInput.context as Activity).isInMultiWindowMode) {
                chatInput.mInputState.showState(chatInput)
            } else {
                chatInput.hideKeyboard()
            }
        }

        chatInput.ivVoice.setOnClickListener {
            if (chatInput.conversationType == MOConversationType.GroupChat) {
                MessageTrack.groupMessageDetailBtnCk("切换音频")
            } else {
                MessageTrack.messageDetailBtnCk("切换音频")
            }
            // VoiceState is only stored here. Its layout is left to the keyboard-hide handling,
            // not this listener.
            chatInput.mInputState = VoiceState()
            chatInput.hideKeyboard()
        }
    }

    override fun afterKeyboardHide(chatInput: ChatInputView, root: View?) {
        // NoneState is stored before the base handling. The call below then shows whatever
        // mInputState holds at that point.
        chatInput.mInputState = NoneState()
        super.afterKeyboardHide(chatInput, chatInput.mCurrentPageRootView)
        chatInput.mInputState?.showState(chatInput)
    }

}
