/*
 * Acts only on single-chat messages. It reports a conversation creation for chatId when the
 * message is the user's own, then records a creation track event. Other conversation types are
 * left untouched.
 */
package com.obnetra.gochat.lib.message

import com.obnetra.gochat.lib.base.http.ReportApi
import com.obnetra.gochat.lib.message.core.db.MODBMessage
import com.obnetra.gochat.lib.message.utils.LibMessageTrack
import com.obnetra.im.sdk.model.MOConversationType

suspend fun saveMessageTask(msg: MODBMessage) {
    if (msg.conversationType == MOConversationType.SingleChat.type) {
        if (msg.isSelf) {
            ReportApi.reportCreateConversation(msg.chatId)
        }
        LibMessageTrack.messageCreate(msg)
    }
}
