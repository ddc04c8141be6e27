/*
 * Inserts list at the header with isNoMore false, then republishes _messageList through the live
 * data.
 */
package com.obnetra.gochat.module.message.model

import com.obnetra.gochat.lib.message.model.MOMessage

fun ChatModel.insertAtMineMessages(list: List<MOMessage>) {
    insertMOMessagesToHeader(list, false)
    _messageListLiveData.value = _messageList
}
