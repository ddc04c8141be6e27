/*
 * Sealed view states for a room's block list: paged loading, which succeeds or fails and carries a
 * refresh flag, and removing one entry.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.dating.bean.BeanVoiceRoomBlock
import com.obnetra.gochat.module.dating.bean.RoomBlockBean

import java.util.ArrayList

sealed class RoomBlockState:BaseViewState(){
    class LoadBlockFailure(val code:Int,val msg:String,val isRefresh:Boolean):RoomBlockState()
    class LoadSuccess(val members:ArrayList<RoomBlockBean<BeanVoiceRoomBlock>>,val isRefresh:Boolean,val hasNext:Boolean):RoomBlockState()
    /**
     * On success, only the removed user's id is carried, not an updated list.
     */
    class RemoveBlockSuss(val userId:Long):RoomBlockState()
    class RemoveBlockFail(val code:Int,val msg:String):RoomBlockState()
}
