/*
 * Fetches a room's games and posts the result to viewState. getAllGames runs the getGameV2 call
 * through httpFlow inside launch. In next, a usable reply is flattened by
 * convertToBeanGameVerboseList, and anything else posts LoadGamesFail.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData

import com.obnetra.gochat.lib.api.arouter.bean.BeanGameVerbose
import com.obnetra.gochat.lib.api.arouter.bean.GamesV2Reply
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.dating.http.DatingSocketApi

class RoomGamesViewModel:StateViewModel<RoomGamesState>(){
    override val viewState = MutableLiveData<RoomGamesState>()

    fun getAllGames(roomId:Long){
        launch {
            httpFlow{
                DatingSocketApi.getGameV2(3,roomId)
            }.next {
                // A reply that is ok but has null data is also reported as a failure.
                if (it.ok && it.data!=null){
                    it.data?.let {
                        viewState.postValue(RoomGamesState.LoadGamesSuccess(convertToBeanGameVerboseList(it)))
                    }
                }else{
                    viewState.postValue(RoomGamesState.LoadGamesFail(it.code,it.msg))
                }
            }
        }

    }
    fun convertToBeanGameVerboseList(gamesV2Reply: GamesV2Reply): List<BeanGameVerbose> {
        val beanGameVerboseList = mutableListOf<BeanGameVerbose>()
        // A null items list yields an empty list, and tabs with a null game are skipped. Each kept
        // game is paired with its tab's user.
        gamesV2Reply.items?.forEach { gameTabListItem ->
            gameTabListItem.game?.let { game ->
                val beanGameVerbose = BeanGameVerbose(game, gameTabListItem.user)
                beanGameVerboseList.add(beanGameVerbose)
            }
        }
        return beanGameVerboseList
    }

}
