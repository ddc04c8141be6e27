/*
 * Turns a PK room list reply into view state: ok results with data become GetPkRoomListSuccess,
 * and failures become GetPkRoomListError with msg and code.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReplyV2
import com.obnetra.gochat.lib.framework.https.BeanResult

fun VoiceDatingViewModel.handlePkRoomResult(result: BeanResult<CountryRoomListReplyV2>) {
    if (result.ok) {
        val data = result.data
        // An ok result with null data posts nothing, so the view keeps its previous state.
        if (data != null) {
            viewState.value = VoiceDatingViewState.GetPkRoomListSuccess(data)
        }
    } else {
        viewState.value = VoiceDatingViewState.GetPkRoomListError(result.msg, result.code)
    }
}
