/*
 * Suspending pass-through that sends the receive request for bagId over DatingSocketApi and
 * returns its BeanResult unchanged to receiveLuckyBagFlow.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.ReceiveLuckyBagReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.http.DatingSocketApi

internal suspend fun receiveLuckyBagRequest(bagId:Long): BeanResult<ReceiveLuckyBagReply> {
    return DatingSocketApi.receiveLuckyBag(bagId)
}
