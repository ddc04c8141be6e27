/*
 * Stores the room info from a successful reply through MyDatingRoomUtils, then emits a success
 * state, or an error state built from the result's message and code.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomInfoReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.utils.MyDatingRoomUtils

/** Handles the my-room-info [BeanResult]: caches on success, emits state. */
internal fun VoiceDatingViewModel.handleMyRoomInfoResult(
    result: BeanResult<VoiceRoomInfoReply>,
) {
    if (result.ok) {
        // A success without data returns before caching, so no state is emitted at all.
        val voiceRoomInfoReply = result.data?: return
        MyDatingRoomUtils.getInstance().saveMyDatingVoiceRoomInfo(voiceRoomInfoReply.info)
        viewState.value = VoiceDatingViewState.GetMyRoomInfoSuccess(voiceRoomInfoReply)
    } else {
        viewState.value = VoiceDatingViewState.GetMyRoomInfoError(result.msg, result.code)
    }
}
