package com.valtador.game.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.lib.api.arouter.bean.TreasureBoxInfoReply
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.valtador.game.bean.VoiceRoomPk2CurListReply
import com.valtador.game.bean.VoiceRoomPk2DetailReply
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Every public request method returns at once and runs its work in a coroutine in viewModelScope,
 * so unfinished requests are cancelled when the ViewModel is cleared.
 */
class GameViewModel : StateViewModel<GameViewState>() {

    var roomId = 0L
    override val viewState = MutableLiveData<GameViewState>()
    var reply: TreasureBoxInfoReply? = null

    var pk2OnGoingList: VoiceRoomPk2CurListReply? = null

    /**
     * Only this class can write the rule text; observers get a read-only StateFlow that hands new
     * collectors the latest value.
     */
    private val _ruleStateFlow = MutableStateFlow("")
    val ruleStateFlow = _ruleStateFlow.asStateFlow()

    /**
     * Each call launches its own coroutine. Repeated calls are not merged, so several requests can
     * be in flight and finish in any order.
     */
    fun getBoxTreasureBoxInfo(changeTab: Boolean) {
        viewModelScope.launch {
            next(httpFlow(   treasureBoxInfoRequest()), treasureBoxInfoNext(changeTab))
        }
    }

    fun getTreasureBoxReceiveHistoryReply() {
        viewModelScope.launch {
            next(httpFlow(   receiveHistoryRequest()), receiveHistoryNext())
        }
    }

    fun pk2Create(duration: Long, userIds: ArrayList<Long>) {
        viewModelScope.launch {
            next(httpFlow(   pk2CreateRequest(duration, userIds)), pk2CreateNext())
        }
    }

    fun getUserPk2RankInfo(userId: Long) {
        viewModelScope.launch {
            loadUserPk2RankInfo(userId)

        }
    }
    fun endPk2(item: VoiceRoomPk2DetailReply) {
        viewModelScope.launch {
            endPk2Request(item)

        }
    }

    fun cancelPk2Invite() {
        viewModelScope.launch {
            next(httpFlow(   cancelPk2InviteRequest()), cancelPk2InviteNext())
        }
    }

    fun pk2AcceptInvite(prepareId: String, userId: Long, params: BeanPk2Params) {
        viewModelScope.launch {
            next(httpFlow(   pk2AcceptInviteRequest( prepareId, userId)), pk2AcceptInviteNext(params))
        }
    }



    fun getPk2OnGoingList_2() {
        viewModelScope.launch {
            next(httpFlow(pk2OnGoingListRequest()), pk2OnGoingListNext())
        }
    }

    fun getPk2Detail(id: Long,position: Int = 0) {
        viewModelScope.launch {
            loadPk2Detail(id,position)
        }
    }

    fun getMinePk2Info() {
        viewModelScope.launch {
            next(httpFlow(   minePk2InfoRequest()),minePk2InfoNext())


        }

    }

    /**
     * The roomId parameter shadows the roomId property, so this call uses the argument, not the
     * stored value.
     */
    fun pK2MultiplayerCreate(roomId: Long, duration: Long) {
        viewModelScope.launch {
            multiplayerCreate(roomId, duration)


        }

    }
    fun pkConfig() {
        viewModelScope.launch {
            next(httpFlow(   pkConfigRequest()),pkConfigNext())
        }

    }



}
