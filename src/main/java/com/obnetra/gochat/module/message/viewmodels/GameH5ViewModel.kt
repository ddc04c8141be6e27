/*
 * Loads H5 game lists and checks a family's game permission, and reports every outcome through one
 * LiveData of sealed GameH5State values. Each public method launches a request with httpFlow, then
 * branches on ok inside next. On success it posts a state carrying the reply data, and on failure
 * a state carrying code and msg. All three methods share the single state field, so an observer
 * that was inactive only gets the latest result, whichever call produced it.
 */
package com.obnetra.gochat.module.message.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.message.bean.BeanGame
import com.obnetra.gochat.module.message.bean.GameReply
import com.obnetra.gochat.module.message.http.GameH5SocketApi

class GameH5ViewModel : BaseViewModel() {
    val state = MutableLiveData<GameH5State>()

    fun getFloatGameList() {
        launch {
            // Uses the same endpoint as getKeyboardGameList and differs only in the argument, 0
            // here versus 2 there.
            httpFlow { GameH5SocketApi.getGameH5List(0) }.next {
                if (ok) {
                    // Every returned item gets type 3 before the state is posted; a null data or
                    // null items list skips this loop.
                    data?.items?.forEach { g ->
                        g.type = 3
                    }
                    // This is posted even when data is null, so observers must handle a null
                    // reply.
                    state.value = GameH5State.GetGameH5ListSuccess(data)
                } else {
                    state.value = GameH5State.GetGameH5ListError(code, msg)
                }
            }
        }
    }

    fun getKeyboardGameList() {
        launch {
            httpFlow { GameH5SocketApi.getGameH5List(2) }.next {
                if (ok) {
                    data?.items?.forEach { g ->
                        g.type = 3
                    }

                    // Unlike the floating list, a null data here posts nothing at all, not even an
                    // error state.
                    data?.let {
                        state.value = GameH5State.GetKeyboardGameListSuccess(it)
                    }
                } else {
                    state.value = GameH5State.GetKeyboardGameListError(code, msg)
                }
            }
        }
    }

    fun checkGameH5Permission(familyId: Long,game: BeanGame) {
        launch {
            httpFlow { GameH5SocketApi.checkGameH5Permission(familyId) }.next {
                if (ok) {
                    // The level is null when data is null; the passed game is returned unchanged
                    // beside it, so the observer can pair the result with its request.
                    state.value = GameH5State.CheckGameH5PermissionSuccess(data?.level,game)
                } else {
                    state.value = GameH5State.CheckGameH5PermissionError(code, msg)
                }
            }
        }
    }

    sealed class GameH5State : BaseViewState() {
        class GetGameH5ListSuccess(val reply: GameReply?) : GameH5State()
        class GetGameH5ListError(val code: Int, val msg: String) : GameH5State()
        class GetKeyboardGameListSuccess(val reply: GameReply?) : GameH5State()
        class GetKeyboardGameListError(val code: Int, val msg: String) : GameH5State()
        class CheckGameH5PermissionSuccess(val level: Int?,val game: BeanGame) : GameH5State()
        class CheckGameH5PermissionError(val code: Int, val msg: String) : GameH5State()
    }
}
