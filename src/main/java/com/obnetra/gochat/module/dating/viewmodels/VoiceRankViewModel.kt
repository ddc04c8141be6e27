/*
 * Loads a voice-room rank list and the room's online users through VoiceChatHelper, and posts each
 * outcome as a VoiceRankState on the one rankState LiveData. Each request runs inside launch,
 * wraps the helper call in httpFlow, and in next posts either a success state or an error state
 * with code and message. Both requests share rankState, so an observer sees only the latest value
 * and must tell results apart by subclass.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomOnlineUserReply
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.message.bean.VoiceRoomRankReply
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

class VoiceRankViewModel: BaseViewModel() {
    val rankState = MutableLiveData<VoiceRankState>()
    fun getVoiceRankList(familyId: Long, type:Int){
        var curPos = 0L
        launch {
            httpFlow<VoiceRoomRankReply> {
                VoiceChatHelper.getInstance().getVoiceRankList(type,curPos)
            }.next {
                // Success needs both ok and non-null data; an ok reply with null data goes to the
                // error branch with the server's code and msg.
                if (this.ok && this.data != null){
                    this.data?.let {
                        rankState.value = VoiceRankState.GetRankListSuccess(it)
                    }
                }else{
                    // Only the message is replaced: code -1 keeps code -1 but carries the
                    // localized network-error text.
                    if(this.code < 0) {
                        this.msg = StringUtils.getString(R.string.network_error)
                    }
                    rankState.value = VoiceRankState.GetRankListError(this.code,this.msg)
                }
            }
        }
    }
    fun getOnlineMember(roomId: Long){
        launch {
            httpFlow<VoiceRoomOnlineUserReply> {
                VoiceChatHelper.getInstance().getVoiceOnlineUser()
            }.next {
                if (this.ok && this.data != null){
                    this.data?.apply {
                        // These empty lists stand in when vips or users are null or empty, so
                        // GetOnlineMemberList never carries null lists.
                        val vipList = ArrayList<BeanUserInfo>()
                        val normalList = ArrayList<BeanUserInfo>()
                        rankState.value = VoiceRankState.GetOnlineMemberList(
                            if (!this.vips.isNullOrEmpty()) vips else vipList,
                            if (!this.users.isNullOrEmpty()) users else normalList)
                    }
                }else{
                    if(this.code < 0) {
                        this.msg = StringUtils.getString(R.string.network_error)
                    }
                    rankState.value = VoiceRankState.GetOnlineMemberError(this.code,this.msg)
                }
            }
        }
    }
    /**
     * Error states carry the numeric code and display message so the UI can react without the raw
     * reply.
     */
    sealed class VoiceRankState: BaseViewState() {
        data class GetRankListSuccess(val reply:VoiceRoomRankReply):VoiceRankState()
        data class GetRankListError(val code:Int,val msg:String):VoiceRankState()
        data class GetOnlineMemberList(
            val vipUser:ArrayList<BeanUserInfo>,
            val normalUser:ArrayList<BeanUserInfo>):VoiceRankState()
        data class GetOnlineMemberError(val code:Int,val msg:String):VoiceRankState()
    }
}
