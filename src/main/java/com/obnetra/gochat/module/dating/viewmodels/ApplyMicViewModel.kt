/*
 * Loads a room's pending mic-request list and applies an operation to a single request. Each
 * result is published as an ApplyMicViewState on viewState, and VoiceChatHelper's list of
 * applicant ids is kept matching each server reply. Both methods launch a coroutine that sends the
 * request through httpFlow and handles the reply in next.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

class ApplyMicViewModel : StateViewModel<ApplyMicViewState>() {
    override val viewState: MutableLiveData<ApplyMicViewState> = MutableLiveData()
    fun getApplyMicList(roomId: Long) {
        launch {
            httpFlow {
                DatingSocketApi.applyUpMicList(roomId, 0, 5000L)
            }.next {
                if (it.ok && it.data != null) {
                    // A missing items list gives an empty list, so a successful reply with no
                    // items still publishes ApplyMicList with zero users and passes an empty id
                    // list to the helper.
                    val applyMicers = it.data?.items?.map { apply -> apply.user }.orEmpty()
                    VoiceChatHelper.getInstance().refreshApplyMicList(applyMicers.map { applyU -> applyU.id })
                    viewState.value = ApplyMicViewState.ApplyMicList(applyMicers)
                } else {
                    viewState.value = ApplyMicViewState.ApplyMicListFailed(it.msg, it.code)
                }
            }
        }

    }

    fun onMicOperate(roomId: Long, userId: Long, op: Int) {
        launch {
            httpFlow {
                DatingSocketApi.applyMicOperate(roomId, op, userId)
            }.next {
                // Code 600 also drops the applicant from the list
                if (it.ok || it.code == 600) {
                    VoiceChatHelper.getInstance().removeApplyMic(userId)
                    viewState.value = ApplyMicViewState.ApplyMicOperate(userId, op)
                }
                // This check is separate from the one above, so a code-600 reply both removes the
                // applicant and shows its message. Any other failure only shows the message and
                // publishes no state.
                if (!it.ok) {
                    it.msg.toastShort()
                }
            }
        }

    }

}
