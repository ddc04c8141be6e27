/*
 * Logs the time elapsed since startTime, sets breath on the message at position, inserts the page
 * at the header and republishes the list.
 */
package com.obnetra.gochat.module.message.model

import android.os.SystemClock
import com.obnetra.gochat.lib.message.model.MOMessage
import com.tencent.mars.xlog.Mloger
import kotlin.jvm.internal.Ref

fun ChatModel.insertSearchMessages(searchTime: Long, startTime: Long, list: List<MOMessage>, position: Ref.IntRef, isNoMore: Boolean) {
    Mloger.D("插入一页消息的${searchTime}耗时 ----> ${SystemClock.elapsedRealtime() - startTime}")
    // position must index into list, or this throws before anything is inserted.
    list[position.element].breath = true
    insertMOMessagesToHeader(list, isNoMore)
    _messageListLiveData.value = _messageList
}
