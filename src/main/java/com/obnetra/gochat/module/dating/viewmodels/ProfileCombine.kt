/*
 * Merges the two profile lookups into one Triple that applyProfileInfo reads by position.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.ProfileByDefinedReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.VoiceRoomExtraUserInfoReply

fun combineProfileResults(
    result: BeanResult<ProfileByDefinedReply?>,
    extraResult: BeanResult<VoiceRoomExtraUserInfoReply>
): Triple<Boolean, ProfileByDefinedReply?, VoiceRoomExtraUserInfoReply?> {
    // The flag is true only if both calls succeeded, but both data values are kept, so data can
    // exist while the flag is false.
    return Triple(result.ok && extraResult.ok, result.data, extraResult.data)
}
