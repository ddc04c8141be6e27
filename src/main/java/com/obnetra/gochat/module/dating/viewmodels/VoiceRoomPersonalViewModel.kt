package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

class VoiceRoomPersonalViewModel : StateViewModel<VoiceRoomPersonalViewState>() {

    /**
     * Starts empty, so observers get nothing until a request block posts a state.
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
                // On failure the server's message is shown as-is instead of a fixed string.
                if (it.ok) toastShort(string(R.string.dating_invite_success))
                else toastShort(it.msg)
            }
        }
    }

    /**
     * Makes the same call as downMic, with both the seat position and the user.
     */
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
        // Granting the manager role sends request type 2 and revoking sends 0; the original flag
        // is passed on as well.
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
            // Acts on the signed-in user's own id, while closeMic acts on a given seat and user.
            VoiceChatHelper.getInstance().changeMicrophoneState(userId = UserInfoUtils.getInstance().userId)
        }
    }
}
