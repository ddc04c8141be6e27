/*
 * Holds the toolbar wiring and state transitions shared by all chat input states. Each concrete
 * state's showState runs this default first, which resets the input padding and binds the call,
 * image, gift, phrase and function buttons. Then the state adjusts the panel, keyboard and icons.
 * Each show*State helper logs a click label to the group or one-to-one tracker, stores a new state
 * in chatInput.mInputState, and then calls that state's showState.
 */
package com.obnetra.gochat.module.message.widgets.chat.input.inputstate

import com.obnetra.gochat.lib.common.widget.inputview.IInputState
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.module.message.MessageTrack
import com.obnetra.gochat.module.message.widgets.chat.input.ChatInputView
import com.obnetra.im.sdk.model.MOConversationType

/**
 * Shared base for every input state. Each state calls super.showState first, so the toolbar
 * listeners are rebound on every switch.
 */
interface ChatInputState : IInputState<ChatInputView> {
    override fun showState(chatInput: ChatInputView) {
        chatInput.etInput.run {
            // Only the left padding is forced to 16dp; the current top, end and bottom values are
            // passed back unchanged.
            setPadding(dpx(16), paddingTop, paddingEnd, paddingBottom)
        }

        // Nothing happens unless the chat view reports it can send. After starting the call, the
        // bar falls back to NoneState, which closes the keyboard and the bottom panel.
        chatInput.ivRTC.setOnClickListener {
            if (chatInput != null
                && chatInput.mChatView != null
                && chatInput.mChatView?.isCanSend() == true
            ) {
                chatInput.mChatView?.sendCall()
                chatInput.setInputMode(NoneState())
            }
        }

        chatInput.ivImg.setOnClickListener {
            if (chatInput != null
                && chatInput.mChatView != null
                && chatInput.mChatView?.isCanSend() == true
            ) {
                chatInput.mChatView?.selectImage()
                chatInput.setInputMode(NoneState())
            }
        }

        // Unlike call and image, gift switches to NoneState before sendGift runs, so the panel is
        // already hidden when the gift action starts.
        chatInput.ivGift.setOnClickListener {
            if (chatInput != null
                && chatInput.mChatView != null
                && chatInput.mChatView?.isCanSend() == true
            ) {
                chatInput.setInputMode(NoneState())
                chatInput.mChatView?.sendGift()
            }
        }

        // Phrase has no isCanSend check, so it still works when the call, image and gift buttons
        // are blocked.
        chatInput.ivPhrase.setOnClickListener {
            chatInput.setInputMode(NoneState())
            chatInput.mChatView?.sendPhrase()
        }

        // The function entry opens the more panel (games, guard, nobles).
        chatInput.llFunction.setOnClickListener {
            showMoreState(chatInput)
        }
    }


    /**
     * 切换到表情输入状态
     */
    fun showEmojiState(chatInput: ChatInputView) {
        // Only GroupChat goes to the group tracker; every other conversation type uses the
        // one-to-one tracker.
        if (chatInput.conversationType == MOConversationType.GroupChat) {
            MessageTrack.groupMessageDetailBtnCk("表情")
        } else {
            MessageTrack.messageDetailBtnCk("表情")
        }
        // The state is stored before showState, so code that reads mInputState afterwards, such as
        // TextState.afterKeyboardHide, finds the emoji state.
        chatInput.mInputState = EmojiState()
        chatInput.mInputState.showState(chatInput)
    }

    /**
     * 切换到更多面板状态
     */
    fun showMoreState(chatInput: ChatInputView) {
        if (chatInput.conversationType == MOConversationType.GroupChat) {
            MessageTrack.groupMessageDetailBtnCk("展开更多")
        } else {
            MessageTrack.messageDetailBtnCk("展开更多")
        }

        // Same order as the emoji switch: store MoreState, then show it.
        chatInput.mInputState = MoreState()
        chatInput.mInputState.showState(chatInput)
    }

    /**
     * 切换到语音输入状态
     */
    fun showVoiceState(chatInput: ChatInputView) {
        if (chatInput.conversationType == MOConversationType.GroupChat) {
            MessageTrack.groupMessageDetailBtnCk("切换音频")
        } else {
            MessageTrack.messageDetailBtnCk("切换音频")
        }
        // Same order again: VoiceState is stored before its showState runs.
        chatInput.mInputState = VoiceState()
        chatInput.mInputState.showState(chatInput)
    }
}
