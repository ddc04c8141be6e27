/*
 * Wraps one stored conversation row for the chat layer. Unread count and badge type read and write
 * straight through to the row, while id, type, timestamp, ext and isSync are copied from it once
 * at construction, and lastMessage is held only here. Reading moConversation copies the current
 * values into one reused MOConversation, so any earlier reference to it changes on the next read.
 */
package com.obnetra.gochat.lib.message.core.chat

import com.obnetra.gochat.lib.message.core.db.MODBConversation
import com.obnetra.gochat.lib.message.model.MOConversation
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.im.sdk.model.MOExtData

class MOTConversation(internal val conversation: MODBConversation) {
    /**
     * Copied once at construction, so setting it does not write back to the row.
     */
    var conversationId = conversation.conversationId
    var conversationType = MOConversationType.convert(conversation.conversationType)
    /**
     * Not stored here: reads and writes go to the row's unRead field, so updates are visible to
     * whoever holds the same row object.
     */
    var unReadMessageCount: Int
        get() = conversation.unRead
        set(value) {
            conversation.unRead = value
        }

    var lastMessage: MOMessage? = null
    var timestamp:Long = conversation.timestamp

    /**
     * Backed by the row's atCount field rather than a field of its own.
     */
    var badgeType: Int
        get() = conversation.atCount
        set(value) {
            conversation.atCount = value
        }

    var ext: MOExtData? = MsgModelUtils.getExtData(conversation.attrbute)

    var isSync = conversation.isSync

    // One shared instance, refreshed from this conversation on every read
    val moConversation: MOConversation = MOConversation()
        get() = field.apply {
            // isSync is not among the copied fields.
            conversationId = this@MOTConversation.conversationId
            conversationType = this@MOTConversation.conversationType
            unReadMessageCount = this@MOTConversation.unReadMessageCount
            lastMessage = this@MOTConversation.lastMessage
            timestamp = this@MOTConversation.timestamp
            badgeType = this@MOTConversation.badgeType
            ext = this@MOTConversation.ext
        }

    override fun toString(): String {
        return "MOTConversation(conversation=$conversation, conversationId='$conversationId', conversationType=$conversationType, unReadMessageCount=$unReadMessageCount, lastMessage=$lastMessage, timestamp=$timestamp, ext=$ext, isSync=$isSync)"
    }


}
