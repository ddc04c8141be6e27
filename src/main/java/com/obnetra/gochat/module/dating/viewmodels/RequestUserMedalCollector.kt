/*
 * Maps a profile query reply to a medal view state on the view model and passes nobleId through
 * unchanged.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.ProfileByDefinedReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.viewmodels.VoiceRoomPersonalViewState.ReqUserMedalResult

internal suspend fun requestUserMedalCollector(
    value: BeanResult<ProfileByDefinedReply?>,
    userId: Long,
    model: VoiceRoomPersonalViewModel,
    nobleId: Int?
) {
    if (value.ok) {
        // If there is no profiles map or no entry for userId, the state is left untouched; null
        // medals become an empty list.
        value.data?.profiles?.get(userId)
            ?.let {
                model.viewState.value =
                    ReqUserMedalResult(it.medals ?: listOf(), nobleId)
            }
    }
}
