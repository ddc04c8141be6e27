/*
 * Calls DatingSocketApi.getWealthTop with 3 and returns the BeanResult as is, for
 * handleWealthTopThreeResult to handle.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.WealthRankReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.http.DatingSocketApi

suspend fun wealthTopThreeRequest(): BeanResult<WealthRankReply> {
    return DatingSocketApi.getWealthTop(3)
}
