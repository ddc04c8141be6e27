/*
 * Gives one MMKVHelper store, the user store named "message", through two functions and a
 * property.
 */
package com.obnetra.gochat.module.message.utils

import com.obnetra.gochat.lib.utils.MMKVHelper

fun MMKVHelper.Companion.getMessageForUser(): MMKVHelper {
   return MMKVHelper.getUser("message")
}
fun MMKVHelper.Companion.getMessage(): MMKVHelper {
    return MMKVHelper.getUser("message")
}

/**
 * Property form of getMessageForUser.
 */
val MMKVHelper.Companion.messageForUser: MMKVHelper
    /**
     * Without this name the getter would clash on the JVM with getMessageForUser.
     */
    @JvmName("messageForUserProperty") get() = MMKVHelper.getUser("message")
