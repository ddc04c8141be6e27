/*
 * Shows a chat message locally through the voice chat helper, then sends it through the chat
 * manager with its save option turned off.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatUtils

fun VoiceChatViewModel.sendMsg(msg: MOMessage) {
    // Runs first so the local copy and the sent message, which are the same object, both carry the
    // extra data.
    VoiceChatUtils.addExtraData(msg)
    VoiceChatHelper.instance.addMessage(msg)
    MessageClient.instance.chatManager().sendMessage(msg){ save = false }
}
