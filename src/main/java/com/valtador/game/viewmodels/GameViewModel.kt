/*
 * Runs the treasure-box and PK requests of a voice room. Each public method starts a coroutine in
 * viewModelScope, so the work is cancelled when the view model is cleared, and returns at once
 * with no result. Most of these methods build a suspend lambda that yields a BeanResult and a
 * second suspend lambda that takes that result, then pass the first to httpFlow and both to next.
 * Three of them hand the work to a loader object or a private suspend helper instead. Several
 * helpers receive this view model itself, so they can reach its public and internal fields.
 */
package com.valtador.game.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.lib.api.arouter.bean.TreasureBoxInfoReply
import com.obnetra.gochat.lib.api.arouter.bean.TreasureBoxReceiveHistoryReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.valtador.game.bean.BeanPkConfigReply
import com.valtador.game.bean.Pk2AcceptInviteReply
import com.valtador.game.bean.Pk2CreateReply
import com.valtador.game.bean.VoiceRoomPk2CurListReply
import com.valtador.game.bean.VoiceRoomPk2DetailReply
import com.valtador.game.bean.VoiceRoomPk2UserRankReply
import com.valtador.game.bean.VoiceRoomUserCurPk2InfoReply
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GameViewModel : StateViewModel<GameViewState>() {

    /**
     * Stays 0 until a caller sets it; pK2MultiplayerCreate takes its own roomId parameter, which
     * shadows this field.
     */
    var roomId = 0L
    override val viewState = MutableLiveData<GameViewState>()
    var reply: TreasureBoxInfoReply? = null

    var pk2OnGoingList: VoiceRoomPk2CurListReply? = null

    /**
     * The last rank info loaded for a user; null until loaded and after a failed load.
     */
    val userPk2RankInfo = MutableLiveData<VoiceRoomPk2UserRankReply?>()

    /**
     * Internal, so code in the same module can write it while outside code gets only the read-only
     * ruleStateFlow; it starts as an empty string, and StateFlow skips a value equal to the
     * current one, so setting the same text twice emits nothing.
     */
    internal val _ruleStateFlow = MutableStateFlow("")
    val ruleStateFlow = _ruleStateFlow.asStateFlow()

    fun getBoxTreasureBoxInfo(changeTab: Boolean) {
        viewModelScope.launch {
            // changeTab plays no part in the request; only the reply handler gets it.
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

    /**
     * The loader is given the user id and this view model.
     */
    fun getUserPk2RankInfo(userId: Long) {
        viewModelScope.launch {
            loadUserPk2RankInfo(userId)

        }
    }
    /**
     * The same item goes to both the request and the result handler, as shown in endPk2Request.
     */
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

    /**
     * prepareId and userId feed only the request, while params is carried only to the reply
     * handler.
     */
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

    /**
     * position defaults to 0 when the caller omits it and is passed on with id.
     */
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
     * The roomId used here is the argument, not the field of the same name.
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

    // Each request and its reply handling stand in the files beside this class; these members
    // hand them to the calls above.
    private fun treasureBoxInfoRequest(): suspend () -> BeanResult<TreasureBoxInfoReply> =
        { requestTreasureBoxInfo() }

    /**
     * The returned lambda captures changeTab, so the handler sees the value given at the call,
     * however late the reply arrives.
     */
    private fun treasureBoxInfoNext(changeTab: Boolean): suspend (BeanResult<TreasureBoxInfoReply>) -> Unit =
        { handleTreasureBoxInfoResult(it, changeTab) }

    private fun receiveHistoryRequest(): suspend () -> BeanResult<TreasureBoxReceiveHistoryReply> =
        { requestTreasureBoxReceiveHistory() }

    private fun receiveHistoryNext(): suspend (BeanResult<TreasureBoxReceiveHistoryReply>) -> Unit =
        { handleTreasureBoxReceiveHistoryResult(it) }

    /**
     * A new request object is built and invoked each time the lambda runs, so no request state is
     * kept between calls.
     */
    private fun pk2CreateRequest(duration: Long, userIds: ArrayList<Long>): suspend () -> BeanResult<Pk2CreateReply> =
        { Pk2CreateRequest(this, duration, userIds)() }

    private fun pk2CreateNext(): suspend (BeanResult<Pk2CreateReply>) -> Unit =
        { Pk2CreateResult(this)(it) }

    /**
     * Unlike the lambda builders, this suspends in the launched coroutine until the loader's load
     * returns.
     */
    private suspend fun loadUserPk2RankInfo(userId: Long) {
        UserPk2RankInfoLoader(userId, this).load()
    }

    private suspend fun endPk2Request(item: VoiceRoomPk2DetailReply) {
        // httpFlow gets a trailing lambda here rather than a factory method, and item is captured
        // by both lambdas.
        next(httpFlow { requestEndPk2(item) }) { result ->
            handleEndPk2Result(result, item)
        }
    }

    private fun cancelPk2InviteRequest(): suspend () -> BeanResult<Any> =
        { requestCancelPk2Invite() }

    private fun cancelPk2InviteNext(): suspend (BeanResult<Any>) -> Unit =
        { handleCancelPk2InviteResult(it) }

    private fun pk2AcceptInviteRequest(prepareId: String, userId: Long): suspend () -> BeanResult<Pk2AcceptInviteReply> =
        { Pk2AcceptInviteRequest(this, prepareId, userId)() }

    private fun pk2AcceptInviteNext(params: BeanPk2Params): suspend (BeanResult<Pk2AcceptInviteReply>) -> Unit =
        { Pk2AcceptInviteResult(this, params)(it) }

    private fun pk2OnGoingListRequest(): suspend () -> BeanResult<VoiceRoomPk2CurListReply> =
        { requestPk2OnGoingList() }

    private fun pk2OnGoingListNext(): suspend (BeanResult<VoiceRoomPk2CurListReply>) -> Unit =
        { handlePk2OnGoingListResult(it) }

    private fun minePk2InfoRequest(): suspend () -> BeanResult<VoiceRoomUserCurPk2InfoReply> =
        { requestMinePk2Info() }

    private fun minePk2InfoNext(): suspend (BeanResult<VoiceRoomUserCurPk2InfoReply>) -> Unit =
        { handleMinePk2InfoResult(it) }

    private suspend fun multiplayerCreate(roomId: Long, duration: Long) {
        Pk2MultiplayerCreateLoader(roomId, duration, this).load()
    }

    private fun pkConfigRequest(): suspend () -> BeanResult<BeanPkConfigReply> =
        { PkConfigRequest()() }

    private fun pkConfigNext(): suspend (BeanResult<BeanPkConfigReply>) -> Unit =
        { handlePkConfigResult(it) }
}
