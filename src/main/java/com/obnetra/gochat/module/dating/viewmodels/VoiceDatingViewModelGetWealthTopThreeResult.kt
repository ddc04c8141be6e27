/*
 * Publishes the wealth ranking: a successful reply is saved to DatingCache and shown, while a
 * failure shows the last cached ranking if it has users, and otherwise an error.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.WealthRankReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.utils.DatingCache

fun VoiceDatingViewModel.handleWealthTopThreeResult(result: BeanResult<WealthRankReply>) {
    if (result.ok) {
        val data = result.data
        // An ok reply with null data neither updates the cache nor posts a state.
        if (data != null) {
            DatingCache.saveWealthTopThree(data)
            viewState.value = VoiceDatingViewState.GetWealthTopThreeSuccess(data)
        }
    } else {
        // Fall back to the cached ranking when the request fails
        val list = DatingCache.getWealthTopThree()
        if (list != null && list.users != null) {
            viewState.value = VoiceDatingViewState.GetWealthTopThreeSuccess(list)
        } else {
            viewState.value = VoiceDatingViewState.GetWealthTopThreeError(result.msg, result.code)
        }
    }
}
