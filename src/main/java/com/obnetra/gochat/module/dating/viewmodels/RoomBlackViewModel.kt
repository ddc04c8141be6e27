/*
 * Loads two paged lists for a room, the room block list and the Kitoff list, and removes a user
 * from the block list, posting every outcome to viewState as a RoomBlockState. Each list keeps its
 * own position cursor: a refresh resets it to zero, and each successful response replaces it with
 * the server's nextPos. The isRefresh flag is passed through into the posted state unchanged.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.dating.bean.RoomBlockBean
import com.obnetra.gochat.module.dating.bean.BeanVoiceRoomBlock
import com.obnetra.gochat.module.dating.http.DatingSocketApi

class RoomBlackViewModel: StateViewModel<RoomBlockState>() {

    /**
     * These are the paging offsets sent with each request: kitoffPos serves getKitoff and
     * memberPos serves getRoomBlock, and zero asks for the first page.
     */
    private var kitoffPos = 0L
    private var memberPos = 0L
    override val viewState = MutableLiveData<RoomBlockState>()

    /**
     * A failed request, or one with no data, leaves memberPos unchanged, so the next call without
     * refresh asks for the same page again.
     */
    fun getRoomBlock(isRefresh: Boolean, roomId: Long) {
        if (isRefresh) {
            memberPos = 0L
        }
        launch {
            httpFlow { DatingSocketApi.getRoomBlockList(roomId, memberPos) }.next {
                if (it.ok && it.data != null) {
                    it.data?.let { bean ->
                        memberPos = bean.nextPos
                        val list = arrayListOf<RoomBlockBean<BeanVoiceRoomBlock>>()
                        bean.items?.forEach {
                            // TYPE_NORMAL: regular list entry
                            list.add(RoomBlockBean(RoomBlockBean.TYPE_NORMAL, it))
                        }
                        viewState.postValue(RoomBlockState.LoadSuccess(list, isRefresh, bean.hasNext))
                    }
                } else {
                    viewState.postValue(RoomBlockState.LoadBlockFailure(it.code, it.msg, isRefresh))
                }
            }
        }
    }

    fun removeRoomBlock(roomId: Long, userId: Long) {
        launch {
            httpFlow { DatingSocketApi.removeRoomBlockList(roomId, userId) }.next {
                if (it.ok) {
                    viewState.postValue(RoomBlockState.RemoveBlockSuss(userId))
                } else {
                    viewState.postValue(RoomBlockState.RemoveBlockFail(it.code, it.msg))
                }
            }
        }
    }

    fun getKitoff(isRefresh: Boolean, roomId: Long) {
        if (isRefresh) {
            kitoffPos = 0L
        }
        launch {
            httpFlow { DatingSocketApi.getKitoffList(roomId, kitoffPos) }.next {
                if (it.ok && it.data != null) {
                    it.data?.let { bean ->
                        val list = arrayListOf<RoomBlockBean<BeanVoiceRoomBlock>>()
                        bean.items?.forEach { item ->
                            if (item.user != null) {
                                // Entries whose user is null are dropped before the list is
                                // posted.
                                list.add(RoomBlockBean(RoomBlockBean.TYPE_NORMAL, item))
                            }
                        }
                        // TYPE_HEAD: header entry, only ahead of the first page
                        if (list.isNotEmpty() && kitoffPos == 0L) {
                            list.add(0, RoomBlockBean(RoomBlockBean.TYPE_HEAD, null))
                        }
                        // The cursor moves only after the header check, so kitoffPos is still zero
                        // while the first page is handled. With nextPos 20, the first non-empty
                        // response gets a header at index 0 and the next page does not.
                        kitoffPos = bean.nextPos
                        viewState.postValue(RoomBlockState.LoadSuccess(list, isRefresh, bean.hasNext))
                    }
                } else {
                    viewState.postValue(RoomBlockState.LoadBlockFailure(it.code, it.msg, isRefresh))
                }
            }
        }
    }
}
