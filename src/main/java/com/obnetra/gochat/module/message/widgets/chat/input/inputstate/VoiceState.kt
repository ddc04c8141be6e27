/*
 * Puts the chat input bar into hold-to-talk mode and wires that mode's controls. It hides the
 * keyboard, the text field and the send button, shows the press-to-talk label, and registers new
 * listeners on the voice icon, the emoji icon and the label. Tapping the voice icon replaces
 * mInputState with a TextState and shows it. Long-pressing the label asks for storage and
 * record-audio permissions, then opens PressVoiceRecordFragment for this conversation, but only
 * when the chat view allows sending and no RTC call is running. afterKeyboardHide reapplies this
 * state once the base class has handled the hidden keyboard.
 */
package com.obnetra.gochat.module.message.widgets.chat.input.inputstate

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.common.appWriteReadPermission
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.showPermissionReject
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.chat.media.PressVoiceRecordFragment
import com.obnetra.gochat.module.message.widgets.chat.input.ChatInputView

// 退出键盘后，切换语音输入
class VoiceState : ChatInputState {
    override fun afterKeyboardHide(chatInput: ChatInputView, root: View?) {
        // The root argument is ignored and the page root view held by the input view is passed to
        // the base class instead.
        super.afterKeyboardHide(chatInput, chatInput.mCurrentPageRootView)
        showState(chatInput)
    }

    override fun showState(chatInput: ChatInputView) {
        super.showState(chatInput)
        KeyboardUtils.hideSoftInput(chatInput.etInput)
        chatInput.ivVoice.setImageResource(R.drawable.ic_message_keyboard_chat_input_menu_item)
        chatInput.ivEmoji.setImageResource(R.drawable.ic_message_emoji_chat_input_menu_item)
        gone(chatInput.ivSend)
        // The text is cleared before the field is hidden, so a typed draft is dropped rather than
        // kept out of sight.
        chatInput.etInput.setText("")
        gone(chatInput.etInput)
        visible(chatInput.tvVoice)
        chatInput.tvVoice.text = StringUtils.getString(R.string.message_chat_press_say_sth)
        chatInput.etInput.clearFocus()
        gone(chatInput.usePanel)
        // Passing null clears any message that was selected as the reply target.
        chatInput.setReplyState(null)
        chatInput.mChatView?.let {
            it.performScrollToBottom()
        }
        // These listeners are registered again on every showState call and replace the ones set by
        // the previous state.
        chatInput.ivVoice.setOnClickListener {
            chatInput.mInputState = TextState() //切换回输入状态
            chatInput.mInputState.showState(chatInput)
        }
        chatInput.ivEmoji.setOnClickListener {
            showEmojiState(chatInput)
        }
        chatInput.tvVoice.setOnLongClickListener { view ->
            chatInput.mChatView?.let {
                if (it.isCanSend()) {
                    // During an active call the long press is consumed and nothing is recorded.
                    if (ProHelper.call.isRtcCallIng()) {
                        true
                    } else {
                        // The request combines the shared storage permissions with RECORD_AUDIO.
                        // The callback runs later, so the long press is consumed right away
                        // whatever the user decides.
                        chatInput.mPermissionLauncher?.launch(
                            appWriteReadPermission + arrayOf(
                                Manifest.permission.RECORD_AUDIO
                            )
                        ) { allGranted, refusePermissions ->
                            if (allGranted) {
                                val activity = view.context as AppCompatActivity
                                // The conversation id and type go into the fragment's arguments
                                // under the keys extraId and extraType, and the class name is used
                                // as the fragment tag.
                                PressVoiceRecordFragment().apply {
                                    val bundle = Bundle()
                                    bundle.putLong(
                                        "extraId",
                                        chatInput.conversationId
                                    )
                                    bundle.putSerializable(
                                        "extraType",
                                        chatInput.conversationType
                                    )
                                    arguments = bundle
                                }.show(
                                    activity.supportFragmentManager,
                                    PressVoiceRecordFragment::class.java.name
                                )
                            } else {
                                // Only the first refused permission is shown to the user; if the
                                // list is empty, nothing is shown.
                                refusePermissions.firstOrNull()?.run {
                                    showPermissionReject(view.context, this)
                                }
                            }
                        }
                        true
                    }
                } else {
                    // When sending is not allowed, or when there is no chat view (the elvis branch
                    // below), the long press is still consumed.
                    true
                }
            } ?: true
        }
    }
}
