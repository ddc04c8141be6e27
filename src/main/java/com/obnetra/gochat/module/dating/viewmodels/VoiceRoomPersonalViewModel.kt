/*
 * Turns actions on a voice-room user's card into coroutines started with launch: profile and medal
 * lookups, mic invites, kicks, manager changes and mic toggles. Several actions build a suspend
 * CoroutineScope lambda in a private helper that hands this view model to an action or flow
 * function. The rest call VoiceChatHelper directly. Guest invites report their outcome as a toast
 * through the private next helper, which receives the request flow's result.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.dating.viewmodels.requestDatingProfileInfo as requestDatingProfileInfoAction
import com.obnetra.gochat.module.dating.viewmodels.inviteUpMic as inviteUpMicAction
import com.obnetra.gochat.module.dating.viewmodels.tickOutVoiceRoom as tickOutVoiceRoomAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

class VoiceRoomPersonalViewModel : StateViewModel<VoiceRoomPersonalViewState>() {

    /**
     * Starts with no value until a state is posted.
     */
    override val viewState: MutableLiveData<VoiceRoomPersonalViewState> =
        MutableLiveData<VoiceRoomPersonalViewState>()

    fun requestDatingProfileInfo(userId: Long, roomId: Long) {
        launch(
            block = requestDatingProfileInfoBlock(userId, roomId, this)
        )
    }

    fun requestUserMedal(userId: Long, nobleId: Int?) {
        launch(
            block = requestUserMedalBlock(userId, this, nobleId)
        )

    }

    fun inviteUpMic(userId: Long, gender: String,isFamilyRoom: Boolean=true) {
        launch(
            block = inviteUpMicBlock(userId)
        )
    }

    fun inviteUpGuestMic(userId: Long, gender: String) {
        launch {
            next(httpFlow {
                VoiceChatHelper.getInstance().voiceRoomInviteMic(userId, -2)
            }) {
                // A successful response shows the localized invite message; otherwise the
                // response's own msg is shown unchanged.
                if (it.ok) toastShort(string(R.string.dating_invite_success))
                else toastShort(it.msg)
            }
        }
    }

    fun downGuestMic(pos: Int, userId: Long) {
        launch {
            VoiceChatHelper.getInstance().voiceRoomMicDown(pos, userId)
        }
    }

    fun closeMic(pos: Int, userId: Long) {
        launch {
            VoiceChatHelper.getInstance().changeMicrophoneState(pos, userId)
        }
    }

    fun downMic(pos: Int, userId: Long) {
        launch {
            VoiceChatHelper.getInstance().voiceRoomMicDown(pos, userId)
        }
    }

    fun tickOutVoiceRoom(userId: Long, block: Boolean) {
        launch(
            block = tickOutVoiceRoomBlock(userId, block, this)
        )
    }

    fun setRoomManager(roomId: Long, manager: Boolean, account: String) {
        // Passing true gives type 2 and false gives 0. The manager flag is also handed on beside
        // type.
        val type = if (manager) 2 else 0
        launch(
            block = setRoomManagerBlock(roomId, type, account, this, manager))
    }

    fun changeWheatState() {
        launch {
            VoiceChatHelper.getInstance().changeWheatState()
        }
    }

    fun changeMicrophoneState() {
        launch {
            // Toggles the signed-in user's own mic, taking the id from UserInfoUtils rather than
            // from a caller.
            VoiceChatHelper.getInstance().changeMicrophoneState(userId = UserInfoUtils.getInstance().userId)
        }
    }

    /**
     * The action receives roomId first and userId second, the reverse of this method's parameter
     * order, so keep that swap when editing either side.
     */
    private fun requestDatingProfileInfoBlock(userId: Long, roomId: Long, model: VoiceRoomPersonalViewModel): suspend CoroutineScope.() -> Unit = {
        model.requestDatingProfileInfoAction(roomId, userId)
    }

    /**
     * A null nobleId is handed through unchanged to requestUserMedalFlow.
     */
    private fun requestUserMedalBlock(userId: Long, model: VoiceRoomPersonalViewModel, nobleId: Int?): suspend CoroutineScope.() -> Unit = {
        requestUserMedalFlow(userId, model, nobleId)
    }

    /**
     * Inside the lambda, plain this is the CoroutineScope, so the qualified this is needed to make
     * the view model the receiver of the extension action.
     */
    private fun inviteUpMicBlock(userId: Long): suspend CoroutineScope.() -> Unit = { this@VoiceRoomPersonalViewModel.inviteUpMicAction(userId) }

    private fun tickOutVoiceRoomBlock(userId: Long, block: Boolean, model: VoiceRoomPersonalViewModel): suspend CoroutineScope.() -> Unit = {
        tickOutVoiceRoomAction(userId, block, model)
    }

    private fun setRoomManagerBlock(
        roomId: Long, type: Int, account: String, model: VoiceRoomPersonalViewModel, manager: Boolean
    ): suspend CoroutineScope.() -> Unit = { setRoomManagerFlow(roomId, type, account, model, manager) }

    /**
     * Hands the single result of a request flow to block.
     */
    private suspend fun <T> next(flow: Flow<T>, block: suspend (T) -> Unit) {
        // The receiver-style call resolves to the imported Flow extension, not to this
        // two-parameter member, so it does not recurse.
        flow.next { block(it) }
    }
}
