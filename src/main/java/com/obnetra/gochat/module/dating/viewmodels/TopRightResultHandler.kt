/*
 * Posts a top-right fetch result to the view model's topRightState as success or error. Success
 * needs both the ok flag and non-null data.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.VoiceRoomTopRightReply

internal class TopRightResultHandler(
    private val model: VoiceChatViewModel
) : suspend (BeanResult<VoiceRoomTopRightReply>) -> Unit {
    override suspend fun invoke(result: BeanResult<VoiceRoomTopRightReply>) {
        if (result.ok && result.data != null) {
            result.data?.let { model.topRightState.postValue(TopRightState.GetSuccess(it)) }
        } else {
            // A negative code replaces the server message with the localized network-error text
            // before posting. This changes msg on the result object that was passed in.
            if (result.code < 0) {
                result.msg = StringUtils.getString(R.string.network_error)
            }
            model.topRightState.postValue(TopRightState.GetError(result.msg))
        }
    }
}
