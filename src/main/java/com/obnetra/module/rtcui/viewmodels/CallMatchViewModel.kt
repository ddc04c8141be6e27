/*
 * Drives a call-matching screen by publishing states through viewState. Each public method
 * launches a coroutine, calls the matching API through httpFlow, and maps the response to one
 * CallMatchState. Starting a match first waits one second and checks for a partial account ban;
 * ending a match and loading bullet-screen lines are independent requests.
 */
package com.obnetra.module.rtcui.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.module.agora.http.AgoraSocketApi
import kotlinx.coroutines.delay

class CallMatchViewModel : StateViewModel<CallMatchViewModel.CallMatchState>() {
    sealed class CallMatchState : BaseViewState() {
        object StartMatch : CallMatchState()
        /**
         * code carries the failing server code, 803 or 807 when set by onStartMatchVoice.
         */
        class NeedRecharge(val code: Int) : CallMatchState()
        object EndMatch : CallMatchState()
        class GetMatchBulletScreen(val list: List<String>) : CallMatchState()
    }

    override val viewState = MutableLiveData<CallMatchState>()

    fun onStartMatchVideo() {
        onStartMatchVoice(false)
    }

    /**
     * isVoice defaults to true; onStartMatchVideo passes false, so one endpoint serves both call
     * kinds.
     */
    fun onStartMatchVoice(isVoice: Boolean = true) {
        launch {
            delay(1000)
            // A partly banned account ends the match without contacting the server.
            if (AroHelper.Report.appealService.isAccountPartBan()) {
                viewState.value = CallMatchState.EndMatch
                return@launch
            }
            val flow = httpFlow { AgoraSocketApi.startMatchVoice(isVoice) }
            flow.next {
                // A successful response sets no state here; only failures change viewState.
                if (!it.ok) {
                    // 803 and 807 ask the user to recharge; any other failure ends the match
                    if (it.code == 803 || it.code == 807) {
                        viewState.value = CallMatchState.NeedRecharge(it.code)
                    } else {
                        it.msg.toastLong()
                        viewState.value = CallMatchState.EndMatch
                    }
                }
            }
        }
    }

    fun onEndMatchVoice() {
        launch {
            // EndMatch is emitted only when the server confirms, so a failed end request leaves
            // the current state unchanged.
            httpFlow { AgoraSocketApi.endMatchVoice() }.next {
                if (it.ok) {
                    viewState.value = CallMatchState.EndMatch
                }
            }
        }
    }

    //获取互动大厅滚屏/弹幕
    fun getMatchBulletScreen(isVoice: Boolean) {
        launch {
            httpFlow { AgoraSocketApi.getMatchBulletScreen(isVoice) }.next {
                if (it.ok) {
                    // A single entry is doubled, e.g. ["hi"] becomes ["hi", "hi"]; null data or
                    // null screens yields an empty list.
                    val list = if (it.data?.screens?.size == 1) {
                        listOf(it.data?.screens!![0], it.data?.screens!![0])
                    } else {
                        it.data?.screens ?: emptyList()
                    }
                    viewState.value = CallMatchState.GetMatchBulletScreen(list)
                }
            }
        }
    }
}
