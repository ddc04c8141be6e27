/*
 * Asks the message helper to load a user's contact info from the server, tagging the call with the
 * room profile source.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.ProfileByDefinedReply
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileSource
import com.obnetra.gochat.lib.framework.https.BeanResult

suspend fun requestProfileByDefined(userId: Long): BeanResult<ProfileByDefinedReply?> {
    // The reply type is nullable, so callers must check data even when the call succeeds.
    return (ProHelper.message.getContactInfoByServer(
        userId,
        emptyList(),
        true,
        ProfileSource.ROOM.source
    ))
}
