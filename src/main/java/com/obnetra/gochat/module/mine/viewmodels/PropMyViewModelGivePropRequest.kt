/*
 * Returns a suspend lambda around StoreSocketApi.giveProp, so the API is not called until that
 * lambda is invoked.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.http.StoreSocketApi

internal fun PropMyViewModel.givePropRequest(packetId: Long, targetId: Long): suspend
() ->
BeanResult<Any?> = {
    StoreSocketApi.giveProp(packetId, targetId)
}
