/*
 * Drives a voice chat room screen by turning UI calls into coroutine work and publishing the
 * results as one shared event flow plus separate LiveData streams for the top-right counts,
 * banner, lucky bag, game and gift panels. Most public methods wrap a private factory that returns
 * a suspend lambda and hand it to the inherited launch, while the request and action logic lives
 * in same-package functions and classes imported under aliases. The game panel keeps its lists in
 * VoiceChatHelper.instance: getGame fetches both lists, and parseGameList reads them back, updates
 * the box-opening queue and publishes a list without the box entry.
 */
package com.obnetra.gochat.module.dating.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BalootShareBean
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ExtParams
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxProgressData
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxWillOpenData
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGameList
import com.obnetra.gochat.lib.api.arouter.bean.convertToVoiceGameList
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.message.bean.BeanPosInfo
import com.obnetra.gochat.lib.message.bean.BeanSticker
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomShare
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOVoiceChatType
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatUtils
import com.obnetra.im.sdk.core.bean.BeanInviteJoinGame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import com.obnetra.gochat.module.dating.viewmodels.sendMsg as sendMsgAction
import com.obnetra.gochat.module.dating.viewmodels.setWheatLock as setWheatLockAction
import com.obnetra.gochat.module.dating.viewmodels.upWheat as upWheatAction
import com.obnetra.gochat.module.dating.viewmodels.sendAnnounceMessage as sendAnnounceMessageAction
import com.obnetra.gochat.module.dating.viewmodels.syncTotalGame as syncTotalGameAction
import com.obnetra.gochat.module.dating.viewmodels.sendDice as sendDiceAction
import com.obnetra.gochat.module.dating.viewmodels.sendLuckyNumber as sendLuckyNumberAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class VoiceChatViewModel : BaseViewModel() {

    /**
     * Snapshot of the helper's room id taken when the view model is built, so later changes to
     * VoiceChatHelper.instance.voiceChatId do not show here; the game methods below read the
     * helper directly instead.
     */
    val voiceChatId: Long = VoiceChatHelper.instance.voiceChatId
    /**
     * Built with no replay and no buffer, so an event emitted with no collector is dropped, and
     * emitState suspends until every active collector has taken it.
     */
    val viewState: MutableSharedFlow<VoiceChatState> = MutableSharedFlow()
    val topRightState: MutableLiveData<TopRightState> = MutableLiveData()
    val bannerState: MutableLiveData<BannerState> = MutableLiveData()
    val luckyBagViewState: MutableLiveData<LuckyBagState> = MutableLiveData()
    val gameState: MutableLiveData<GameState> = MutableLiveData()
    val giftState: MutableLiveData<GiftState> = MutableLiveData()

    /**
     * 关闭或打开麦克风
     */
    fun changeMicrophoneState() {
        launch(block = changeMicrophoneStateBlock())
    }

    /**
     * 推荐房间
     */
    fun sendShareMsg() {
        val msg = VoiceChatUtils.createVoiceChatMsg(
            MOVoiceChatType.Share,
            JsonUtils.toJsonData(BeanVoiceRoomShare(VoiceChatHelper.instance.voiceRoomType))
        )
        // Goes through the private sendMsg, so the account ban check applies to room shares too.
        sendMsg(msg)
    }

    fun reportRoomGameClick(id: Int) {
        launch(block = reportRoomGameClickBlock(id))
    }

    /**
     * 发送文本
     */
    fun sendText(str: String) {
        val msg = VoiceChatUtils.createVoiceChatText(str)
        sendMsg(msg)
    }


    /**
     * 发送贴图
     */
    fun sendSticker(sticker: BeanSticker) {
        val content = JsonUtils.toJsonData(sticker)
        val msg = VoiceChatUtils.createVoiceChatMsg(MOVoiceChatType.Sticker, content)
        sendMsg(msg)
    }

    /**
     * 分享叫三游戏桌者
     */
    fun sendBalootShare(gameTable: BalootShareBean, roomId: Long) {
        val msg = VoiceChatUtils.createVoiceChatMsg(
            MOVoiceChatType.BalootShare,
            roomId,
            JsonUtils.toJsonData(gameTable)
        )
        sendMsg(msg)
    }


    private fun sendMsg(msg: MOMessage) {
        // An account under a partial ban stops here before any coroutine is started, so no message
        // leaves and nothing is emitted.
        if (AroHelper.Report.appealService.isAccountPartBan()) {
            return
        }
        launch(block = sendMsgBlock(msg))
    }

    fun setWheatLock(micId: Int) {
        launch(block = setWheatLockBlock(micId, this))
    }

    /**
     * 开始或结束连麦
     */
    fun changeWheatState() {
        launch(block = changeWheatStateBlock())
    }

    /**
     * 移动到指定麦位
     */
    fun moveWheat(micId: Int) {
        launch(block = moveWheatBlock(micId))
    }

    /**
     * 上麦
     */
    fun upWheat(micId: Int? = null) {
        launch(block = upWheatBlock(micId))
    }

    /**
     * 下麦
     */
    fun downWheat(position: Int? = null, userId: Long) {
        launch(block = downWheatBlock(position, userId))
    }

    /**
     * 清除聊天历史记录
     */
    fun clearHistoryMsg() {
        launch(block = clearHistoryMsgBlock())
    }

    /**
     * 用户各种类型数量
     */
    fun getTopRight(roomId: Long) {
        launch {
            next(
                httpFlow(getTopRightRequest()),
                getTopRightHandler(this@VoiceChatViewModel)
            )
        }
    }


    fun loadGiftUsers(targetUser: BeanUserInfo?, giftId: Long?) {
        // With a known target, the request is skipped and a single mic entry with an empty
        // BeanPosInfo is published, with the flag set to true; a null target loads the online user
        // list through GiftUsersResultHandler.
        if (targetUser != null) {
            val targets = mutableListOf(
                BeanVoiceChatMic(
                    targetUser,
                    BeanPosInfo()
                )
            )
            giftState.postValue(GiftState.GetSendUserSuss(targets, true, giftId))
            return
        }
        launch {
            next(
                httpFlow(loadGiftUsersRequest()),
                loadGiftUsersHandler(this@VoiceChatViewModel, giftId)
            )

        }
    }

    fun sendAnnounceMessage(msgAnnounce: String) {
        launch(block = sendAnnounceMessageBlock(msgAnnounce))
    }

    fun getBanner() {
        // Runs in viewModelScope directly rather than through the base launch used by most other
        // methods.
        viewModelScope.launch {
            next(
                httpFlow(getBannerRequest()),
                getBannerHandler(this@VoiceChatViewModel)
            )
        }
    }

    /**
     * 查询游戏权限
     */
    suspend fun checkGameAccess(gameId: Int, gameType: Int, onRefreshGames: () -> Unit): Boolean {
        // Only game types 1, 2 and 3 pass through unchanged; any other value, such as 5 or -1, is
        // sent to the server as 0.
        val type = when (gameType) {
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 0
        }
        val result = DatingSocketApi.checkGameAccess(gameId.toLong(), type)
        // Access counts as granted only when the reply is ok, carries data and its result flag is
        // true; a missing flag counts as denied and shows the cannot-operate toast.
        val access = if (result.ok && result.data != null) {
            val accessReply = result.data
            val granted = accessReply?.result ?: false
            if (!granted) {
                R.string.super_cannot_operate.string().toastShort()
            }
            granted
        } else {
            // Code 701 asks the caller to reload its games before the server message is shown;
            // every failure path returns false.
            if (result.code == 701) {
                onRefreshGames()
            }
            result.msg.toastShort()
            false
        }
        return access
    }

    fun syncTotalGame() {
        // Unlike the other launches, this one passes the MIO context explicitly.
        launch(context = MIO, block = syncTotalGameBlock())
    }

    fun getGame(roomId: Long, useCache: Boolean = false) {
        // Stays null for the cached pass, so the cached render keeps each game's own status; only
        // the fresh total list can supply a status for game id 1.
        var ludoStatus: Int? = null
        if (useCache) {
            // Renders the last stored banner list at once, before the network replies, so the
            // panel is not empty while the requests run.
            parseGameList(VoiceChatHelper.instance.bannerGameList, ludoStatus)
        }
        viewModelScope.launch {
            // Both requests start before either is awaited, so they run at the same time on the IO
            // pool; awaiting the total list first only fixes the order the results are read in.
            val totalGameRequest = async(Dispatchers.IO, block = totalGameDeferredBlock(roomId))
            val bannerRequest = async(Dispatchers.IO, block = bannerGameDeferredBlock(roomId))
            val totalGameReply = totalGameRequest.await()
            val bannerGameReply = bannerRequest.await()
            if (totalGameReply.ok && totalGameReply.data != null) {
                // Replaces the shared total list only on a good reply; a failed total request
                // keeps the previous list and leaves ludoStatus null.
                VoiceChatHelper.instance.totalGameList = totalGameReply.data!!.convertToVoiceGameList()
                // If several entries have id 1, the last one's status wins.
                VoiceChatHelper.instance.totalGameList?.games?.forEach { game ->
                    if (game.id == 1) {
                        ludoStatus = game.status
                    }
                }
                val game = VoiceChatHelper.instance.totalGameList?.games?.firstOrNull {
                    it.gt == 2 && it.url == "pk"
                }
                if (game != null) {
                    val jsonData = parseExt<BeanPk2ExtParams>(game.ext)
                    if (jsonData != null) {
                        // A pk entry whose roomId matches this room keeps its invite; for any
                        // other room the invite is cleared and ext is written back as JSON, so an
                        // invite from another room is dropped.
                        if (jsonData.roomId == VoiceChatHelper.instance.voiceChatId) {} else {
                            jsonData.inviteInfo = null
                            game.ext = jsonData.toJson()
                        }
                    }
                }
            }
            // The banner list is stored and rendered only on a good reply; otherwise the error
            // message is published and the cached list stays as it was.
            if (bannerGameReply.ok && bannerGameReply.data != null) {
                val data = bannerGameReply.data!!.convertToVoiceGameList()
                VoiceChatHelper.instance.bannerGameList = data
                parseGameList(data, ludoStatus)
            } else {
                // Assigned directly because this coroutine runs on viewModelScope's main
                // dispatcher.
                bannerState.value = BannerState.GetGameError(bannerGameReply.msg)
            }
        }
    }

    /**
     * Mutates the games in data in place, so when called with
     * VoiceChatHelper.instance.bannerGameList the stored list changes too.
     */
    private fun parseGameList(data: VoiceGameList?, ludoStatus: Int?) {
        val box = data?.games?.firstOrNull {
            it.gt == 2 && it.url == "box"
        }
        // Rebuilds the box-opening queue from the box entry before anything is published.
        checkBoxOpen(box)

        val game = data?.games?.firstOrNull {
            it.gt == 2 && it.url == "pk"
        }
        if (game != null) {
            val jsonData = parseExt<BeanPk2ExtParams>(game.ext)
            if (jsonData != null) {
                if (jsonData.roomId == VoiceChatHelper.instance.voiceChatId) {} else {
                    jsonData.inviteInfo = null
                    game.ext = jsonData.toJson()
                }
            }
        }
        // The box entry, or null if there is none, goes out as its own state, while the game list
        // below leaves it out.
        bannerState.value = BannerState.BoxRender(box)
        // Forces the total list's status onto the banner entry with id 1, so both lists agree.
        ludoStatus?.let { state ->
            data?.games?.forEach {
                if (it.id == 1) {
                    it.status = state
                }
            }
        }
        // For example, games [box, pk, id 1] become [pk, id 1]; a null list yields an empty list,
        // so a success state is still sent.
        val dataList = data?.games?.filter {
            !(it.gt == 2 && it.url == "box")
        } ?: emptyList()
        // Posted through mLaunch on the main dispatcher, so this step does not depend on the
        // caller's thread.
        mLaunch(Dispatchers.Main) {
            bannerState.value = BannerState.GetGameSuccess(VoiceGameList(ArrayList(dataList)))
        }
    }

    /**
     * Merges pushed game data into the stored banner list by id: an entry takes the new ext only
     * when the ids match and gt is the same, and a null new ext keeps the old one.
     */
    fun handleGameList(data: VoiceGameList?) {
        val bannerGameList = data?.games?.associateBy { it.id }
        VoiceChatHelper.instance.bannerGameList?.games?.forEach {
            // Entries that are in the pushed data but not in the stored list are not added.
            if (bannerGameList?.get(it.id)?.gt == it.gt) {
                it.ext = bannerGameList?.get(it.id)?.ext ?: it.ext
            }
        }
        mLaunch(Dispatchers.Main) {
            // With no stored banner list, nothing is published.
            VoiceChatHelper.instance.bannerGameList?.let { bannerList ->
                val dataList = bannerList.games.orEmpty().filter {
                    !(it.gt == 2 && it.url == "box")
                }
                bannerState.value = BannerState.GetGameSuccess(VoiceGameList(ArrayList(dataList)))
            }
        }
    }

    fun checkBoxOpen(box: VoiceGame?) {
        if (box == null) {
            return
        }
        // Ext that is empty or does not parse leaves the existing queue untouched; only parsed
        // data resets it.
        val data = parseExt<GameBoxProgressData>(box.ext)
        if (data != null) {
            VoiceChatHelper.instance.boxOpenQueue?.reset()
            data.openQueue?.forEach {
                // Only boxes whose open time is still ahead of the server clock are queued; ones
                // already open are skipped, and every queued box gets the room's id and the shared
                // open duration.
                if (it.openTime > MTimeUtils.getServerMillis()) {
                    VoiceChatHelper.instance.boxOpenQueue?.addBox(
                        GameBoxWillOpenData(
                            it.boxId,
                            VoiceChatHelper.instance.voiceChatId,
                            it.openTime,
                            data.openDuration
                        )
                    )
                }
            }
        }
    }

    fun checkGameStatus(game: BeanInviteJoinGame) {
        viewModelScope.launch(block = checkGameStatusBlock(game, this@VoiceChatViewModel))
    }


    /**
     * viewPosition is passed through to the lucky bag flow with the bag id and source flag.
     */
    fun receiverLuckyBag(viewPosition: IntArray, bagId: Long, isFromMsg: Boolean = false) {
        launch(block = receiverLuckyBagBlock(bagId, isFromMsg, this@VoiceChatViewModel, viewPosition))

    }

    fun requestLuckyBagReceiveDetail(bagId: Long) {
        launch(block = requestLuckyBagReceiveDetailBlock(bagId, this@VoiceChatViewModel))
    }

    fun sendDice(roomId: Long) {
        launch(block = sendDiceBlock(roomId, this@VoiceChatViewModel))
    }

    fun sendLuckyNumber(roomId: Long) {
        launch(block = sendLuckyNumberBlock(roomId, this@VoiceChatViewModel))
    }

    /**
     * Lets the same-package action functions emit on viewState, since they receive this view model
     * as a parameter.
     */
    suspend fun emitState(state: VoiceChatState) {
        viewState.emit(state)
    }

    /**
     * 解析 ext 中的 JSON，为空或解析失败时返回 null
     */
    private inline fun <reified T> parseExt(ext: String?): T? {
        // Null and "" both return null before Gson is called.
        if (TextUtils.isEmpty(ext)) {
            return null
        }
        return try {
            // The reified T lets the TypeToken capture the full generic type, and any parse
            // exception is printed and turned into null, so callers only need a null check.
            Gson().fromJson<T>(ext, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Each factory captures its arguments in a suspend lambda and does nothing until launch runs
     * it.
     */
    private fun changeMicrophoneStateBlock(): suspend CoroutineScope.() -> Unit = { ChangeMicrophoneState().run() }

    private fun reportRoomGameClickBlock(id: Int): suspend CoroutineScope.() -> Unit = { reportRoomGameClickRequest(id) }

    /**
     * Qualified with this@VoiceChatViewModel so the aliased extension is called on the view model
     * and not on the coroutine scope receiver.
     */
    private fun sendMsgBlock(msg: MOMessage): suspend CoroutineScope.() -> Unit = { this@VoiceChatViewModel.sendMsgAction(msg) }

    private fun setWheatLockBlock(micId: Int, model: VoiceChatViewModel): suspend CoroutineScope.() -> Unit = { model.setWheatLockAction(micId) }

    private fun changeWheatStateBlock(): suspend CoroutineScope.() -> Unit = { ChangeWheatState().run() }

    private fun moveWheatBlock(micId: Int): suspend CoroutineScope.() -> Unit = { moveWheatRequest(micId) }

    private fun upWheatBlock(micId: Int?): suspend CoroutineScope.() -> Unit = { upWheatAction(micId) }

    private fun downWheatBlock(position: Int?, userId: Long): suspend CoroutineScope.() -> Unit = { DownWheat(position, userId).run() }

    private fun clearHistoryMsgBlock(): suspend CoroutineScope.() -> Unit = { ClearHistoryMsg().run() }

    private fun getTopRightRequest() = TopRightRequest()

    private fun getTopRightHandler(model: VoiceChatViewModel) = TopRightResultHandler(model)

    private fun loadGiftUsersRequest() = OnlineUserRequest()

    private fun loadGiftUsersHandler(model: VoiceChatViewModel, giftId: Long?) = GiftUsersResultHandler(model, giftId)

    private fun sendAnnounceMessageBlock(msgAnnounce: String): suspend CoroutineScope.() -> Unit = {
        this@VoiceChatViewModel.sendAnnounceMessageAction(msgAnnounce)
    }

    private fun getBannerRequest() = BannerRequest()

    private fun getBannerHandler(model: VoiceChatViewModel) = BannerResultHandler(model)

    private fun syncTotalGameBlock(): suspend CoroutineScope.() -> Unit = { syncTotalGameAction() }

    /**
     * Despite the Deferred in their names, these two return request objects that getGame passes to
     * async as its block.
     */
    private fun totalGameDeferredBlock(roomId: Long) = TotalGameRequest(roomId)

    private fun bannerGameDeferredBlock(roomId: Long) = BannerGameRequest(roomId)

    /**
     * Started through viewModelScope.launch in checkGameStatus, not through the base launch.
     */
    private fun checkGameStatusBlock(game: BeanInviteJoinGame, model: VoiceChatViewModel): suspend CoroutineScope.() -> Unit = {
        CheckGameStatus(game, model).run()
    }

    private fun receiverLuckyBagBlock(
        bagId: Long, isFromMsg: Boolean, model: VoiceChatViewModel, viewPosition: IntArray
    ): suspend CoroutineScope.() -> Unit = { receiveLuckyBagFlow(bagId, isFromMsg, model, viewPosition) }

    private fun requestLuckyBagReceiveDetailBlock(bagId: Long, model: VoiceChatViewModel): suspend CoroutineScope.() -> Unit = {
        requestLuckyBagReceiveDetailFlow(bagId, model)
    }

    private fun sendDiceBlock(roomId: Long, model: VoiceChatViewModel): suspend CoroutineScope.() -> Unit = { model.sendDiceAction(roomId) }

    private fun sendLuckyNumberBlock(roomId: Long, model: VoiceChatViewModel): suspend CoroutineScope.() -> Unit = { model.sendLuckyNumberAction(roomId) }

    /**
     * Hands the single result of a request flow to handler.
     */
    private suspend fun <T> next(flow: Flow<T>, handler: suspend (T) -> Unit) {
        // Adapts the handler to the framework's next extension on Flow, so request and handler
        // pairs share one call shape.
        flow.next { handler(it) }
    }
}
