package com.obnetra.gochat.module.message.utils

import com.obnetra.gochat.lib.message.core.db.MIMRoomDatabase

/**
 * Users known on this device, read from the contact table of the message database (its "other"
 * column keeps the user's JSON).
 */
object UserDatabase {

    /** A stored user: id and the user's JSON. */
    data class TargetUser(val userId: Long, val userInfo: String?)

    class UserDao {
        fun selectTargetUser(userId: Long): TargetUser? {
            val contact = MIMRoomDatabase.getDB()?.contactDao()?.queryContactById(userId) ?: return null
            return TargetUser(contact.userId, contact.other.ifEmpty { null })
        }
    }

    private val userDao = UserDao()

    val instance: UserDatabase
        get() = this

    fun getUserDao(): UserDao = userDao
}
