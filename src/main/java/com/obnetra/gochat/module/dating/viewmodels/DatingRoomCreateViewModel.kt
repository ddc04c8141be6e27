/*
 * Creates a room through DatingSocketApi inside viewModelScope and turns the reply into one
 * DatingRoomCreateViewState set on viewState. The caller passes the type and name, and watches
 * viewState for either CreateRoomSuccess with the reply data or CreateRoomError with a message and
 * code.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import kotlinx.coroutines.launch

class DatingRoomCreateViewModel : StateViewModel<DatingRoomCreateViewState>() {

    override val viewState = MutableLiveData<DatingRoomCreateViewState>()


    fun createRoom(type: Int, name: String) {
        viewModelScope.launch {
            httpFlow {
                DatingSocketApi.createRoom(type, name)
            }.next({
                if (it.ok) {
                    val data = it.data
                    // An ok reply whose data is null sets no state, so observers hear nothing for
                    // it.
                    if (data != null) {
                        viewState.setValue(DatingRoomCreateViewState.CreateRoomSuccess(data))
                    }
                } else {
                    // For negative codes the reply's own msg is overwritten with the localized
                    // network error text before it is posted.
                    if (it.code < 0) {
                        it.msg = StringUtils.getString(R.string.network_error)
                    }

                    viewState.setValue(
                        DatingRoomCreateViewState.CreateRoomError(
                            it.msg,
                            it.code
                        )
                    )
                }
            })

        }
    }

}
