/*
 * Changes a game message's status: the JSON content is parsed into MOMsgGame, its status is
 * overwritten, and the re-serialized JSON goes to the chat manager and then to chatModel.
 */
package com.obnetra.gochat.module.message.viewmodel

import android.text.TextUtils
import com.google.gson.Gson
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.im.sdk.core.bean.MOMsgGame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatViewModel.updateGameMessageState(moMessage: MOMessage, status: Int) {
    val content = moMessage.content
    val gson = Gson()
    // Empty or unparsable content ends the call early, with no update and no refresh.
    val data: MOMsgGame = (if (!TextUtils.isEmpty(content)) {
        try {
            gson.fromJson<MOMsgGame>(content, GameDataJson().type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }) ?: return
    data.status = status
    val newMessage = moMessage.clone()
    newMessage.content = data.toJson()
    // Looked up by the original message's conversation and msgId; only the new content string is
    // passed.
    MessageClient.getInstance().chatManager().updateMessage(
        moMessage.conversationId,
        moMessage.conversationType,
        moMessage.msgId,
        newMessage.content,
        null
    )
    // The chatModel refresh is made on the main dispatcher.
    withContext(Dispatchers.Main) {
        chatModel.refreshMOMessage(newMessage)
    }
}
