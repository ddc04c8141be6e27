/*
 * Holds one stored conversation record as mutable fields, all with defaults, and moves data
 * between it and the conversation model types.
 */
package com.obnetra.gochat.lib.message.core.db

import com.obnetra.gochat.lib.message.core.chat.MOTConversation
import com.obnetra.gochat.lib.message.model.MOConversation

data class MODBConversation(
    var dbId: Long = 0L,
    var conversationType: Int = 0,
    var conversationId: Long = 0L,
    var timestamp: Long = 0,
    var unRead: Int = 0,
    var atCount: Int = 0,
    var attrbute: String = "",
    var isSync: Boolean = false,
    var fromReadTime: Long = 0L
) {
    /**
     * Copies only the id and the numeric type code from the model, leaves every other field
     * unchanged, and returns this same instance for chaining.
     */
    fun convert(conversation: MOConversation): MODBConversation {
        conversationId = conversation.conversationId
        conversationType = conversation.conversationType.type
        return this
    }

    /**
     * Passes this record itself, not a copy, to the MOTConversation constructor.
     */
    fun toConversation(): MOTConversation {
        return MOTConversation(this)
    }
}
