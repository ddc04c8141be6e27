/*
 * Returns a suspend lambda that, once invoked, calls StoreSocketApi.buyCustomRoomBg for productId
 * and bagId with fixed last two arguments.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.http.StoreSocketApi

internal fun PropMyViewModel.renewCustomProductRequest(productId: Long, bagId: Long): suspend
() ->
BeanResult<Any?> = {
    StoreSocketApi.buyCustomRoomBg(productId, bagId,true,"")
}
