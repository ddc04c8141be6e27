/*
 * Success or failure of fetching a VoiceRoomTopRightReply; these are plain classes, so instances
 * never compare equal by content.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.message.bean.VoiceRoomTopRightReply

sealed class TopRightState : BaseViewState() {
    class GetSuccess(val reply: VoiceRoomTopRightReply): TopRightState()
    class GetError(val msg: String): TopRightState()

}
