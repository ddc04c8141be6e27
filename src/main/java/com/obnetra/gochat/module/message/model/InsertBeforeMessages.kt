/*
 * Inserts the ascending page at the list header, passing isNoMore through, then republishes
 * _messageList to live-data observers.
 */
package com.obnetra.gochat.module.message.model

import com.obnetra.gochat.lib.message.model.MOMessage

fun ChatModel.insertBeforeMessages(ascList: List<MOMessage>, isNoMore: Boolean) {
    insertMOMessagesToHeader(ascList, isNoMore)
    _messageListLiveData.value = _messageList
}
