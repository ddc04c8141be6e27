/*
 * Publishes the merged profile lookup to the view model's viewState, either as a loaded profile or
 * as a failure with the network error text.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.ProfileByDefinedReply
import com.obnetra.gochat.lib.message.bean.VoiceRoomExtraUserInfoReply
import com.obnetra.gochat.lib.utils.string

fun VoiceRoomPersonalViewModel.applyProfileInfo(
    userId: Long,
    triple: Triple<Boolean, ProfileByDefinedReply?, VoiceRoomExtraUserInfoReply?>
) {
    val definedReply = triple.second
    val extraInfo = triple.third
    // Both payloads must be non-null as well as the flag true, so partial data always ends in the
    // failure state.
    if (triple.first && definedReply != null && extraInfo != null) {
        // The map may be null or lack userId, so data can still be null in the success state.
        val data = definedReply.profiles?.get(userId)
        viewState.value = VoiceRoomPersonalViewState.ReqPersonalProfile(data, extraInfo)
    } else {
        val errorMsg = string(com.obnetra.gochat.lib.common.R.string.network_error)
        viewState.value = VoiceRoomPersonalViewState.ReqPersonalProfileFailed(errorMsg)
    }
}
