/*
 * Requests the ice-break list from MessageSocketApi and returns the raw result; handleIceBreakList
 * applies it.
 */
package com.obnetra.gochat.module.message.viewmodel

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.message.bean.BeanIceBreakList
import com.obnetra.gochat.module.message.http.MessageSocketApi

suspend fun ChatViewModel.requestIceBreakList(): BeanResult<BeanIceBreakList?> {
    return MessageSocketApi.getIceBreak()
}
