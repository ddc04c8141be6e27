/*
 * The states GameTabViewModel publishes: a success with a possibly null reply, or a failure with
 * the server message.
 */
package com.valtador.hlah.module.games.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.GamesV2Reply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class GameTabViewState : BaseViewState() {
    class GetGameTabSuss(val gameTabReply: GamesV2Reply?) : GameTabViewState()
    class GetGameTabFail(val msg: String) : GameTabViewState()
}
