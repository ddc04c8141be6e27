package com.obnetra.gochat.module.message.utils

import com.obnetra.gochat.lib.message.core.db.MIMRoomDatabase

/**
 * What the device knows about the user of a conversation, from the contact table.
 */
object ConversationCache {

    /** The user, whether the current user follows them, and the user's JSON. */
    data class Entry(val userId: Long, val isFollow: Boolean?, val userInfo: String?)

    fun impl(targetId: Long): Entry? {
        val contact = MIMRoomDatabase.getDB()?.contactDao()?.queryContactById(targetId) ?: return null
        return Entry(contact.userId, contact.follow, contact.other.ifEmpty { null })
    }
}
