/*
 * Recalls a chat message through the view model's request and, on success, replaces it in the chat
 * list with a tips message. The request runs through httpFlow and next, and the callback gets a
 * result with ok and msg. On success, a voice clip that is playing is stopped, text and reply
 * messages start a re-edit countdown, and a clone of the message is turned into a TIPS message
 * that carries the recall text. On failure the result's msg is toasted.
 */
package com.obnetra.gochat.module.message.viewmodel

import com.obnetra.audio.audio_player.MWAudioPlayer
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.message.chat.model.MOVoiceMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.message.utils.SystemMsgUtils
import com.obnetra.gochat.module.message.utils.chat.ReeditManager
import kotlinx.coroutines.Dispatchers

suspend fun recallMessage(message: MOMessage,model:ChatViewModel) {
    val messageFlow = httpFlow { model.requestRecallMessage(message) }
    next(messageFlow, {
        if (it.ok) {
            if (message.msgType == MOMessageType.VOICE) {
                val soundBody = message.body
                // Playback stops only when the player is playing this clip's remote URL, so
                // another clip that is playing keeps going.
                if (soundBody is MOVoiceMessageBody && MWAudioPlayer.getInstance().isPlayingByPath(soundBody.remoteUrl)) {
                    MWAudioPlayer.getInstance().stop()
                }
            }
            // Text and reply recalls get the re-edit tip built from the original content, and
            // every other type gets the plain recall tip.
            val createTipsBody: String = if (
                message.msgType == MOMessageType.TEXT ||
                message.msgType == MOMessageType.REPLY
            ) {
                // Text and reply messages can be re-edited for 300 seconds after the recall
                ReeditManager.startCountDownReeditMessage(
                    message.conversationId,
                    message.conversationType,
                    message.msgId,
                    300
                ) {
                    // Each message the countdown hands back is pushed into the chat list.
                    model.chatModel.refreshMOMessage(it)
                }
                com.obnetra.gochat.module.message.utils.SystemMsgUtils.getRecallReeditMessage(
                    message.content,
                    message.msgType
                )
            } else {
                com.obnetra.gochat.module.message.utils.SystemMsgUtils.getRecallMessage()
            }
            // The clone is changed rather than the caller's message, so the passed-in message
            // keeps its original content and type.
            val recallTipsMessage = message.clone()
            recallTipsMessage.content = createTipsBody
            recallTipsMessage.msgType = MOMessageType.TIPS
            model.chatModel.refreshMOMessage(recallTipsMessage)
            // The list is refreshed at once, and the stored copy and the conversation's last
            // message are updated later on IO.
            model.launch(Dispatchers.IO) {
                model.updateRecalledMessage(recallTipsMessage)
            }
        } else {
            toast(it.msg)
        }
        // This runs after either branch, so the progress dialog is hidden on success and on
        // failure.
        model.progressDialogState.value = false
    })
}
