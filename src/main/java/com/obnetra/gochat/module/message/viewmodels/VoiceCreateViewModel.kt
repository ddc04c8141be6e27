/*
 * Creates, lists and updates voice rooms through VoiceSocketApi and publishes each outcome as a
 * VoiceCreateState on the single state LiveData. Every request runs inside launch, wraps the API
 * call in httpFlow and handles the reply in next. A negative reply code replaces the message with
 * the generic network-error string. Both list methods share the curPos paging cursor: a refresh
 * resets it to 0 before the request, and a successful page with hasNext moves it to nextPos.
 */
package com.obnetra.gochat.module.message.viewmodels

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.message.bean.VoiceRoomCreateReply
import com.obnetra.gochat.lib.message.bean.VoiceRoomListReply
import com.obnetra.gochat.module.message.http.VoiceSocketApi

class VoiceCreateViewModel : BaseViewModel() {
    val state = MutableLiveData<VoiceCreateState>()
    /**
     * Start position sent with each list request; getAllRoomList and getVoiceRoomList both read
     * and advance it, so mixing the two calls moves the same cursor.
     */
    var curPos: Long = 0
    /**
     * Page length used only by getVoiceRoomList; getAllRoomList ignores it.
     */
    val size: Long = 20

    sealed class VoiceCreateState : BaseViewState() {
        class CreateVoiceRoomSuccess(val reply: VoiceRoomCreateReply) : VoiceCreateState()
        class CreateVoiceRoomError(val code: Int, val msg: String) : VoiceCreateState()
        class GetVoiceRoomListSuccess(val reply: VoiceRoomListReply, val isRefresh: Boolean) : VoiceCreateState()
        class GetVoiceRoomListError(val code: Int, val msg: String, val isRefresh: Boolean) : VoiceCreateState()
        /**
         * filed and value repeat the request arguments, so an observer can tell which field the
         * result belongs to.
         */
        class UpdateVoiceRoomSuccess(val filed: Int, val value: String) : VoiceCreateState()
        class UpdateVoiceRoomError(val code: Int, val msg: String, val filed: Int, val value: String) : VoiceCreateState()
    }

    fun createVoiceRoom(familyId: Long, type: Int, name: String, bgPos: Int, perm: Int) {
        launch {
            httpFlow { VoiceSocketApi.createVoiceRoom(familyId, type, name, bgPos, perm) }.next {
                if (!it.ok || it.data == null) {
                    // Only negative codes get the network-error text; non-negative failures keep
                    // the server's msg.
                    if (it.code < 0) {
                        it.msg = StringUtils.getString(R.string.network_error)
                    }
                    state.value = VoiceCreateState.CreateVoiceRoomError(it.code, it.msg)
                } else {
                    it.data?.let {
                        state.value = VoiceCreateState.CreateVoiceRoomSuccess(it)
                    }
                }
            }
        }
    }

    fun getAllRoomList(familyId: Long, isRefresh: Boolean) {
        if (isRefresh) {
            curPos = 0
        }
        launch {
            // Requests up to 1000 rooms from curPos in one call, not the size-limited page.
            httpFlow { VoiceSocketApi.getVoiceRoomList(familyId, curPos, 1000L) }.next {
                if (!it.ok || it.data == null) {
                    if (it.code < 0) {
                        it.msg = StringUtils.getString(R.string.network_error)
                    }
                    state.value = VoiceCreateState.GetVoiceRoomListError(it.code, it.msg, isRefresh)
                } else {
                    it.data?.let {
                        state.value = VoiceCreateState.GetVoiceRoomListSuccess(it, isRefresh)
                        // When hasNext is false, curPos stays where it was, so a later non-refresh
                        // call asks for the same position again.
                        if (it.hasNext) {
                            curPos = it.nextPos
                        }
                    }
                }
            }
        }
    }

    fun getVoiceRoomList(familyId: Long, isRefresh: Boolean) {
        if (isRefresh) {
            curPos = 0
        }
        launch {
            httpFlow { VoiceSocketApi.getVoiceRoomList(familyId, curPos, size) }.next {
                if (!it.ok || it.data == null) {
                    if (it.code < 0) {
                        it.msg = StringUtils.getString(R.string.network_error)
                    }
                    state.value = VoiceCreateState.GetVoiceRoomListError(it.code, it.msg, isRefresh)
                } else {
                    it.data?.let {
                        state.value = VoiceCreateState.GetVoiceRoomListSuccess(it, isRefresh)
                        // Example: a refresh sets curPos to 0, and a reply with hasNext true and
                        // nextPos 20 sets it to 20, so the next non-refresh call starts at 20.
                        if (it.hasNext) {
                            curPos = it.nextPos
                        }
                    }
                }
            }
        }
    }

    fun updateVoiceRoom(roomId: Long, filed: Int, value: String) {
        launch {
            httpFlow { VoiceSocketApi.updateVoiceRoom(roomId, filed, value) }.next {
                if (!it.ok) {
                    if (it.code < 0) {
                        it.msg = StringUtils.getString(R.string.network_error)
                    }
                    // postValue hands the state to the main thread; if several updates are posted
                    // before it runs, observers see only the last one.
                    state.postValue(VoiceCreateState.UpdateVoiceRoomError(it.code, it.msg, filed, value))
                } else {
                    state.postValue(VoiceCreateState.UpdateVoiceRoomSuccess(filed, value))
                }
            }
        }
    }
}
