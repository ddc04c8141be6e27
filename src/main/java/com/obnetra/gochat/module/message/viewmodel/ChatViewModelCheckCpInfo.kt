/*
 * Asks the server whether the chat has a cp relationship and sets mShowCpInviteIcon to the
 * opposite, so the invite icon shows only without one; null data changes nothing.
 */
package com.obnetra.gochat.module.message.viewmodel

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.message.http.MessageSocketApi

internal suspend fun ChatViewModel.checkCpInfoAsync(chatId: Long) {
    // 查询是否有cp关系
        httpFlow {
            MessageSocketApi.checkCpInfo(chatId)
        }.next {
            it.data?.let { cpBean ->
                mShowCpInviteIcon.value = !cpBean.has
            }
        }
}
