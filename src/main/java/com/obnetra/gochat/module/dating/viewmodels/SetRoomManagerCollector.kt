/*
 * Reports the result of a room manager change to the view model, or to the user as a toast if it
 * fails.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.viewmodels.VoiceRoomPersonalViewState.ReqRoomManagerResult

internal suspend fun setRoomManagerCollector(
    value: BeanResult<Any>,
    model: VoiceRoomPersonalViewModel,
    manager: Boolean
) {
    if (value.ok) {
        // The manager state is toggled once the server accepts the operation
        model.viewState.value =
            ReqRoomManagerResult(!manager)
    } else {
        // The view state is left as it was, so the screen keeps the previous manager flag.
        value.msg.toastShort()
    }
}
