/*
 * Loads one page of the TV wall, keeps only entries the client can show, and publishes the page
 * with the cursor for the next request as a DatingTvWallViewState. The caller passes the returned
 * pos back in to fetch the following page.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.gcenum.H5TvType
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.message.bean.BeanTvWall
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import com.obnetra.gochat.module.dating.utils.MyDatingRoomUtils

class DatingTvWallViewModel : StateViewModel<DatingTvWallViewState>() {

    override val viewState: MutableLiveData<DatingTvWallViewState> = MutableLiveData()

    fun getTvWallList(top:Int, userId: Long?, pos:Int,size:Int = 20) {
        launch {
            httpFlow {
                DatingSocketApi.getTvWall(top,userId,pos,size)
            }.next {
                when{
                    it.ok -> {
                        // A missing data or items field yields an empty list rather than an error,
                        // so an ok response can still post zero entries.
                        var list: MutableList<BeanTvWall> = it.data?.items?.toMutableList() ?: mutableListOf()
                        // drop entries whose game no longer exists or whose type the wall can't show
                        list.removeAll { !MyDatingRoomUtils.getInstance().checkGameIsExit(it.msgType) }
                        // Filtering happens after the page is fetched, so a page may hold fewer
                        // than size entries: 20 items with 3 removed by either filter post 17.
                        list.removeAll { !H5TvType.checkTvWallIsSupport(it.msgType) }
                        viewState.postValue(
                            DatingTvWallViewState.GetTvWallList(
                                data = list,
                                pos = it.data?.nextPos?.toInt() ?: 0
                            )
                        )
                    }
                    else -> {
                        // On failure the list is empty and pos is the one requested, so calling
                        // again with the returned pos asks for the same page.
                        viewState.postValue(
                            DatingTvWallViewState.GetTvWallList(
                                data = mutableListOf(),
                                pos = pos
                            )
                        )
                    }
                }
            }
        }
    }



}
