/*
 * Looks up the contact for targetId and opens that user's moments page, passing a null user when
 * no contact is found.
 */
package com.obnetra.gochat.module.message.utils

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.message.MessageClient

suspend fun goMineMomentFor(targetId: Long) {
    val contactInfo = MessageClient.getInstance().contactManager().getContactById(targetId)
    AroHelper.Moment.goMineMoment(targetId, contactInfo?.user)

}
