package com.obnetra.gochat.module.dating.utils.voice

import androidx.lifecycle.Observer
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanTVScreen
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxRewardData
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGame
import com.obnetra.gochat.lib.api.arouter.bean.VoiceGameList
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.message.bean.BeanVoiceRoomJoinReply
import com.obnetra.gochat.lib.message.bean.VoiceRoomRankItem
import com.obnetra.gochat.lib.message.core.MOIMManager
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.MTimerTask
import com.obnetra.gochat.module.dating.service.KeepAliveManager
import com.obnetra.gochat.module.dating.utils.BoxListCountDownQueue
import com.obnetra.gochat.module.dating.utils.RedListCountDownQueue
import com.obnetra.gochat.module.dating.utils.screen.RoomLuckCoinScreenManager
import com.obnetra.gochat.module.dating.utils.voice.room.AbsVoiceRoom
import com.obnetra.gochat.module.dating.utils.voice.rtc.RTCClient
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.valtador.gift.GiftManager
import com.valtador.lib.music.utils.MusicHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

//语聊房的工具类
class VoiceChatHelper : RTCClient.IAgoraListener, Observer<Any?> {

    companion object {
        /**
         * lazy is synchronized by default, so only one instance is ever created.
         */
        @JvmStatic
        val instance: VoiceChatHelper by lazy { VoiceChatHelper() }
    }

    //是否重新加入房间
    private var isReJoinRoom: Boolean = false

    //当前房间id
    var voiceChatId: Long = 0L

    //当前是否在语聊中
    private var isVoiceChatIng: Boolean = false

    //当前是否在麦上
    private var isInMic: Boolean = false



    //自己的房间身份
    var roomRole: Int = 0

    //当前是否浮窗模式
    var isFloat: Boolean = false

    //当前已经上麦的列表
    val micList: MutableList<BeanVoiceChatMic> = mutableListOf()

    //自己当前是否关闭麦克风
    var isMuteMicrophone: Boolean = false

    //当前麦上所有人是否静音
    private var isSpeakerMute: Boolean = false

    private val msgList: MutableList<BaseMessageItem> = mutableListOf()

    /**
     * This returns the backing list itself, so callers see and can change the live contents.
     */
    val messageList: MutableList<BaseMessageItem>
        get() = msgList

    private var redListCountDownQueue : RedListCountDownQueue? = null
    private var boxOpenQueue: BoxListCountDownQueue? = null

    //申请上麦的用户列表
    private val applyMicList: MutableList<Long> = mutableListOf()
    var isJoinRoomIng = false
    private var createGameTableThreshold = 0L
    private var roomGameLevel = 0
    private var micUpgradeNum = 0
    var roomStatus = 1

    private var boxGet: GameBoxRewardData? = null

    private var isPkDialogShow: Boolean = false

    var absVoiceRoom: AbsVoiceRoom? = null
    private var agoraClient: RTCClient? = null
    private var bannerGameList: VoiceGameList? = null
    private var curOnlineCount = 0
    private var giftMsgManager: GiftMsgManager? = null
    private var roomLuckCoinScreenManager: RoomLuckCoinScreenManager? = null
    private var roomLuckGift: Channel<BeanTVScreen>? = null
    private var voiceChatTimer: MTimerTask? = null
    private var topRightThreeList: MutableList<VoiceRoomRankItem> = mutableListOf()
    private var topWeekThreeList: MutableList<VoiceRoomRankItem> = mutableListOf()

    //清除多余的message消息，避免内存过度浪费
    fun clearMoreMessageList() {
        runCatching {
            // This keeps only the newest 100 messages: with 150, the first 50 are removed.
            if (msgList.size > 100) {
                msgList.subList(0, msgList.size - 100).clear()
            }
        }
    }

    private var totalGameList: VoiceGameList? = null

    private var micLock: Mutex? = null

    /**
     * The lock covers only starting the coroutine. Ordering between concurrent callers is not
     * kept.
     */
    @Synchronized
    fun addMessage(msg: MOMessage) {
        mLaunch(Dispatchers.Default) {
            sendMsgChannel(msg)
        }
    }

    private var msgChannel: Channel<MOMessage>? = null

    private fun initMsgChannel(){
        // The previous channel is cancelled, and the list is emptied, so a new session starts with
        // no old items.
        msgChannel?.cancel()
        msgChannel?.close()
        msgList.clear()
        // With capacity 1, send suspends while one message is still waiting, so producers are held
        // back until the consumer catches up.
        msgChannel = Channel(capacity = 1)
        mLaunch(Dispatchers.Default) {
            msgChannel?.consume {
                for (msg in this) {
                    // The consumer stops once reset has set the field to null.
                    if (msgChannel == null) {
                        break
                    }
                    //同一条消息只插入一次
                    val find = msgList.findLast { it.imMessage.msgId == msg.msgId && it.imMessage.from == msg.from }
                    if (find == null) {
                        val item = VoiceChatUtils.createVoiceChatMessageItem(msg)
                        if (item != null) {
                            // Past 200 items the oldest 100 are dropped before adding, so 201
                            // items become 101, then 102 with the new one.
                            if (msgList.size > 200) {
                                msgList.subList(0, 100).clear()
                            }
                            msgList.add(item)
                            LiveEventBus.get().with("voice_chat_message", BaseMessageItem::class.java).postValue(item)
                        }
                    }
                }
            }
        }
    }

    private suspend fun sendMsgChannel(msg:MOMessage){
        msgChannel?.send(msg)
    }

    private suspend fun getHistoryMsg(bean:BeanVoiceRoomJoinReply) = withContext(Dispatchers.IO){
        val result = absVoiceRoom?.getVoiceRoomHistory()
        // History goes through the same channel as live messages, so the duplicate check also
        // covers messages received both ways.
        flow {
            emit(result?.data)
        }.collect{ dataList ->
            if (dataList.isNullOrEmpty()){
                return@collect
            }
            dataList.forEach {msg ->
                sendMsgChannel(msg)
            }
        }
        // This is posted after every history message has been handed to the channel, not after
        // each one has been added to the list.
        VoiceChatEvent.performScrollToBottomEvent().postValue(Any())
    }
    fun refreshGameData(gameId:Int,status:Int){
        // This changes the status on the stored game objects themselves, for every game with that
        // id.
        totalGameList?.games?.forEach {
            if(it.id == gameId){
                it.status = status
            }
        }
    }
    fun moveWheelOrPkToTop(wheelPlaying:Boolean,pkPlaying:Boolean):ArrayList<VoiceGame> {
        val mTotalGameList = ArrayList<VoiceGame>()
        var wheelGame:VoiceGame?=null
        var pkGame:VoiceGame?=null
        totalGameList?.games?.forEach {
            // When the matching flag is true, these two games are taken out for the front.
            // Otherwise they fall through to the recommend check like any other game.
            if (it.id == 6 && wheelPlaying) {
                wheelGame = it
            } else if (it.url == "vote" && pkPlaying) {
                pkGame = it
            } else if(it.recommend != 2) {
                mTotalGameList.add(it)
            }
        }
        // Inserting at 0 twice puts the last insert first, so the lower rank leads. With wheel
        // rank 1 and pk rank 3 the order is wheel, pk. With equal ranks pk comes first.
        if(wheelGame!= null && pkGame!= null){
            if(wheelGame!!.rank < pkGame!!.rank){
                mTotalGameList.add(0, pkGame!!)
                mTotalGameList.add(0, wheelGame!!)
            }else{
                mTotalGameList.add(0, wheelGame!!)
                mTotalGameList.add(0, pkGame!!)
            }
        }else if(wheelGame!= null){
            mTotalGameList.add(0, wheelGame!!)
        }else if(pkGame!= null){
            mTotalGameList.add(0, pkGame!!)
        }
        return mTotalGameList
    }

    fun reset() {
        voiceChatId = 0
        isPkDialogShow = false
        // The channel is left before the client is destroyed.
        agoraClient?.leaveChannel()
        agoraClient?.onDestroy()
        agoraClient = null
        MusicHelper.reset()
        GiftManager.clearCacheWithVoiceChat()
        giftMsgManager?.close()
        giftMsgManager = null
        msgChannel?.cancel()
        msgChannel?.close()
        msgChannel = null
        roomLuckGift?.cancel()
        msgChannel?.close()
        roomLuckGift = null
        roomLuckCoinScreenManager?.reset()
        roomLuckCoinScreenManager = null
        totalGameList = null
        bannerGameList = null
        boxGet = null
        roomStatus = 1
        curOnlineCount = 0
        topRightThreeList.clear()
        topWeekThreeList.clear()
        isVoiceChatIng = false
        isSpeakerMute = false
        isInMic = false
        roomRole = 0
        isMuteMicrophone = false
        MOIMManager.getInstance().setMVoiceRoomListener(null)
        isFloat = false
        micList.clear()
        msgList.clear()
        applyMicList.clear()
        voiceChatTimer?.cancel()
        voiceChatTimer = null
        // Mutex.unlock throws when the mutex is not locked, hence the check.
        if (micLock?.isLocked == true) {
            micLock?.unlock()
        }
        micLock = null
        absVoiceRoom = null
        redListCountDownQueue?.reset()
        redListCountDownQueue = null
        boxOpenQueue?.reset()
        boxOpenQueue = null
        isJoinRoomIng = false
        isReJoinRoom = false
        setRoomPK2Playing(false)
        createGameTableThreshold = 0L
        roomGameLevel = 0
        micUpgradeNum = 0
        AroHelper.Games.getGamesService().clear()
        // LiveData observers must be removed on the main thread.
        mLaunch(mMain) {
            KeepAliveManager.stop()
            EventHelper.callStatusEvent.removeObserver(this@VoiceChatHelper)
            EventHelper.notifyExitVoiceRoom().postValue(Any())
        }
    }

}
