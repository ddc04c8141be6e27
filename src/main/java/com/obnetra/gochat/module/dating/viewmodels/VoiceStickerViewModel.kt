/*
 * Loads sticker groups, or the stickers of one group, from either the normal or the game-room
 * source in StickerUtils inside launch, then posts each result to viewState. The normal and
 * game-room variants post the same state type, so an observer cannot tell which source a result
 * came from.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData

import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.module.dating.utils.StickerUtils

class VoiceStickerViewModel : StateViewModel<VoiceStickerViewState>() {

    /**
     * Results are set with postValue, so they can come from a background thread; if two arrive
     * before delivery, only the latest reaches observers.
     */
    override val viewState = MutableLiveData<VoiceStickerViewState>()


    fun getStickerGroupList() {
        launch {
            val list = StickerUtils.getStickerGroup()
            viewState.postValue(VoiceStickerViewState.GetStickerGroup(list))
        }
    }

    fun getGameRoomStickerGroupList(){
        launch {
            val list = StickerUtils.getGameRoomStickerGroup()
            viewState.postValue(VoiceStickerViewState.GetStickerGroup(list))
        }
    }

    fun getStickerList(groupId: Int) {
        launch {
            val list = StickerUtils.getStickerList(groupId)
            viewState.postValue(VoiceStickerViewState.GetStickerList(list))
        }
    }

    fun getGameRoomStickerList(groupId: Int) {
        launch {
            val list = StickerUtils.getGameRoomStickerList(groupId)
            viewState.postValue(VoiceStickerViewState.GetStickerList(list))
        }
    }
}
