/*
 * Looks up the contact who sent the message by its from id and, when one is found, writes that
 * user's nickname into the caller's reference. It returns the contact, or null with the reference
 * untouched.
 */
package com.obnetra.gochat.module.message.utils

import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessage
import kotlin.jvm.internal.Ref

suspend fun loadFamilySenderContact(lastMessage: MOMessage,familySenderName: Ref.ObjectRef<String>): BeanContactInfo? {
    return MessageClient.getInstance().contactManager().getContactById(lastMessage.from)?.apply {
        familySenderName.element = this.user.nickname
    }
}
