/*
 * Suspending pass-through that returns DatingSocketApi's BeanResult for the receive-detail request
 * of bagId, which the detail flow hands to the detail result handler.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.LuckyBagReceiveReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.http.DatingSocketApi

internal suspend fun requestLuckyBagReceiveDetailRequest(bagId: Long): BeanResult<LuckyBagReceiveReply> {
    return DatingSocketApi.requestLuckyBagReceiveDetail(bagId)
}
