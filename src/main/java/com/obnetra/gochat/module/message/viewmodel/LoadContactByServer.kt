/*
 * Fetches a user's contact from the server through the contact manager, then passes any non-null
 * result to setContactByServer on the main thread.
 */
package com.obnetra.gochat.module.message.viewmodel

import com.obnetra.gochat.lib.message.MessageClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatViewModel.loadContactByServer(userId: Long) {
    val contactManager = MessageClient.getInstance().contactManager()
    val contactInfo = contactManager.getContactByServer(userId)
    withContext(Dispatchers.Main) {
        contactInfo?.let {
            setContactByServer(it)
        }
    }
}
