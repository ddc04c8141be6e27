/*
 * Sealed view states for loading a room's games: either a failure with the server code and
 * message, or the converted game list.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanGameVerbose
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class RoomGamesState:BaseViewState() {
    class LoadGamesFail(val code:Int,val msg:String):RoomGamesState()
    class LoadGamesSuccess(val games:List<BeanGameVerbose>):RoomGamesState()
}
