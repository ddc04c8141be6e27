/*
 * Sealed set of results for the voice-room personal screen: a loaded profile or its failure,
 * medals, the kick outcome and manager status, so an observer's when can cover every case.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.api.arouter.bean.BeanUseMedal
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.message.bean.VoiceRoomExtraUserInfoReply

sealed class VoiceRoomPersonalViewState : BaseViewState() {
    /**
     * The profile may be null, but the extra info is always present.
     */
    class ReqPersonalProfile(
        val profile: BeanProfileByDefined?,
        val extraInfo: VoiceRoomExtraUserInfoReply
    ) : VoiceRoomPersonalViewState()

    class ReqPersonalProfileFailed(
        val errMsg: String
    ) : VoiceRoomPersonalViewState()

    class ReqUserMedalResult(
        val medals: List<BeanUseMedal>,
        val nobleId: Int?
    ) : VoiceRoomPersonalViewState()

    /**
     * Carries the block flag, so observers can tell a kick with block from one without.
     */
    class ActionTickOutRoomSuccess(
        val block: Boolean
    ) : VoiceRoomPersonalViewState()

    class ReqRoomManagerResult(val isManager: Boolean) : VoiceRoomPersonalViewState()
}
