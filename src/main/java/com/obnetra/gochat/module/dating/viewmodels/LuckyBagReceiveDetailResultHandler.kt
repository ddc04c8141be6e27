/*
 * Publishes a successful receive-detail reply to the view model's luckyBagViewState as
 * ReqLuckyBagDetail.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.LuckyBagReceiveReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.toastShort

internal suspend fun handleLuckyBagReceiveDetailResult(
    result: BeanResult<LuckyBagReceiveReply>,
    model: VoiceChatViewModel
) {
    if (result.ok && result.data != null) {
        model.luckyBagViewState.value = LuckyBagState.ReqLuckyBagDetail(result.data!!)
    } else {
        // A failure, or an ok reply without data, shows the server message as a toast and leaves
        // the state unchanged.
        result.msg.toastShort()
    }
}
