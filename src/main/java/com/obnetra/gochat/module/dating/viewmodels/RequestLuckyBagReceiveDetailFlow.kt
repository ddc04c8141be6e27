/*
 * Fetches a bag's receive detail: the HTTP flow calls requestLuckyBagReceiveDetailRequest, and
 * next passes the resulting BeanResult to handleLuckyBagReceiveDetailResult with the view model.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

internal suspend fun requestLuckyBagReceiveDetailFlow(bagId: Long, model: VoiceChatViewModel) {
    val f = httpFlow {
        requestLuckyBagReceiveDetailRequest(bagId)
    }
    f.next {
        handleLuckyBagReceiveDetailResult(this, model)
    }
}
