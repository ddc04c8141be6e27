/*
 * Receives a lucky bag: the HTTP flow calls receiveLuckyBagRequest, then next hands its
 * BeanResult, as this, with the caller's arguments to handleReceiveLuckyBagResult.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

internal suspend fun receiveLuckyBagFlow(
    bagId: Long,
    isFromMsg: Boolean,
    model: VoiceChatViewModel,
    viewPosition: IntArray
) {
    val f = httpFlow {
        receiveLuckyBagRequest(bagId)
    }
    f.next {
        handleReceiveLuckyBagResult(this, isFromMsg, model, bagId, viewPosition)
    }
}
