/*
 * Updates airdrop messages in the chat. The top-level function only refreshes a message that is
 * already built. The extension parses the message's JSON into MOMsgAirdrop, sets the new status,
 * writes the re-serialized content through the chat manager, and then refreshes a clone on the
 * main dispatcher.
 */
package com.obnetra.gochat.module.message.viewmodel

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.im.sdk.core.bean.MOMsgAirdrop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun updateAirdropMessageState(model: ChatViewModel, newMsg: MOMessage) {
    // The refresh runs on the caller's dispatcher, unlike the extension below, which switches to
    // Main.
    model.chatModel.refreshMOMessage(newMsg)
}

suspend fun ChatViewModel.updateAirdropMessageState(moMessage: MOMessage, status: Int) {
    val content = moMessage.content
    val gson = Gson()
    val data: MOMsgAirdrop = (if (!TextUtils.isEmpty(content)) {
        try {
            gson.fromJson<MOMsgAirdrop>(content, object : TypeToken<MOMsgAirdrop>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }) ?: return
    data.status = status
    // Only the clone carries the new JSON, so the caller's message object keeps its old status.
    val newMessage = moMessage.clone()
    newMessage.content = data.toJson()
    MessageClient.getInstance().chatManager().updateMessage(
        moMessage.conversationId,
        moMessage.conversationType,
        moMessage.msgId,
        newMessage.content,
        null
    )
    withContext(Dispatchers.Main) {
        chatModel.refreshMOMessage(newMessage)
    }
}
