package com.obnetra.gochat.module.dating.utils.voice

import androidx.lifecycle.Observer
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.api.arouter.bean.MicPosUser
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.bean.BeanAgoraToken
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.message.bean.VoiceRoomRankItem
import com.obnetra.gochat.lib.message.bean.VoiceRoomTopRightReply
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.utils.voice.room.AbsInterVoiceRoom
import com.obnetra.gochat.module.dating.utils.voice.room.AbsVoiceRoom
import com.obnetra.gochat.module.dating.utils.voice.rtc.RTCClient
import com.tencent.mars.xlog.Mloger
import com.valtador.lib.music.utils.MusicHelper
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.sync.Mutex

class VoiceChatHelper : RTCClient.IAgoraListener, Observer<Any> {
    internal var isMuteMicrophone: Boolean = false
    private var isSpeakerMute: Boolean = false
    internal val micList = mutableListOf<BeanVoiceChatMic>()
    private var micLock: Mutex? = null


    // Runs the block on the mic list while holding the mic lock
    fun launchMicLock(block: suspend (List<BeanVoiceChatMic>) -> Unit) {
        mLaunch {
            if (micLock == null) {
                micLock = Mutex()
            }
            // The mutex is created on first use and serializes every block launched through
            // launchMicLock.
            micLock?.lock()
            block(micList)
            micLock?.unlock()
        }
    }

    suspend fun voiceRoomCleanHot() = absVoiceRoom!!.voiceRoomCleanHot()

    private var topRightThreeList: MutableList<VoiceRoomRankItem> = mutableListOf()
    private var topWeekThreeList: MutableList<VoiceRoomRankItem> = mutableListOf()

    fun initTopRightThree(list: List<VoiceRoomRankItem>) {
        topRightThreeList.clear()
        // Callers of getTopRightThree hold this same instance, so clearing it first empties their
        // copy too. The list passed in must be a MutableList at runtime, or the cast throws.
        topRightThreeList = list as MutableList<VoiceRoomRankItem>
    }

    fun initTopWeekThree(list: List<VoiceRoomRankItem>) {
        topWeekThreeList.clear()
        topWeekThreeList = list as MutableList<VoiceRoomRankItem>
    }

    fun initTopRightThree(data: VoiceRoomTopRightReply) {
        topRightThreeList.clear()
        data.topThree?.let {
            topRightThreeList.addAll(it)
        }
        topWeekThreeList.clear()
        data.weekTopThree?.let {
            topWeekThreeList.addAll(it)
        }
        VoiceChatEvent.refreshMicEvent().postValue(Any())
        VoiceChatEvent.refereshAuctionTop3BiddersEvent().postValue(Any())
    }

    fun getTopRightThree() = topRightThreeList
    /**
     * A copy is returned, so callers can iterate it while this list is cleared and refilled.
     */
    fun getTopWeekThree(): List<VoiceRoomRankItem> = CopyOnWriteArrayList(topWeekThreeList)

    fun updateRoomTopThree(coin: Long) {
        updateTopRightThree(topRightThreeList, coin)
        updateTopRightThree(topWeekThreeList, coin)
    }

    /**
     * Adds the coin to the current user's entry in place, then asks the server to refresh only
     * when the ranking may have changed. An empty list always goes to the server.
     */
    private fun updateTopRightThree(list: List<VoiceRoomRankItem>, coin: Long) {
        if (list.isEmpty()) {
            notifyServerUpdateTopRightThree()
            return
        }
        val user = UserInfoUtils.getInstance().userInfo ?: return
        var isExist = false

        var secondCoin = 0L
        var thirdCoin = 0L
        var selfCoin = 0L
        var selfPos = -1

        for (i in list.indices) {
            if (list[i].userId == user.id) {
                isExist = true
                val item = list[i].apply { this.coin += coin }
                selfCoin = list[i].coin
                selfPos = i
            }
            // Index 1 sets secondCoin, and every index from 2 on overwrites thirdCoin, so with
            // more than three entries thirdCoin holds the last one.
            when (i) {
                0 -> {}
                1 -> secondCoin = list[i].coin
                else -> thirdCoin = list[i].coin
            }
        }

        // When the user is not in the list, the server is asked in either branch.
        if (!isExist) {
            if (list.size >= 3 && coin > thirdCoin) {
                notifyServerUpdateTopRightThree()
            } else {
                notifyServerUpdateTopRightThree()
            }
        } else {
            // Only overtaking the entry directly above triggers a refresh. For example, with coins
            // 500, 300, 200, the user at index 2 adding 150 reaches 350 > 300 and notifies. First
            // place and any other list size never notify.
            if (list.size == 2) {
                if (selfPos != 0 && selfCoin > list[0].coin) {
                    notifyServerUpdateTopRightThree()
                }
            } else if (list.size == 3) {
                if (selfPos != 0) {
                    if (selfPos == 1) {
                        if (selfCoin > list[0].coin) {
                            notifyServerUpdateTopRightThree()
                        }
                    } else if (selfPos == 2) {
                        if (selfCoin > list[1].coin) {
                            notifyServerUpdateTopRightThree()
                        }
                    }
                }
            }
        }
    }


    fun notifyServerUpdateTopRightThree() {
        mLaunch {
            val audioRoom = absVoiceRoom ?: return@mLaunch
            audioRoom.notifyServerUpdateTopRightThree()?.let {
                if (!it.ok) {
                    it.msg.toastShort()
                }
            }
        }
    }


    fun otherLeaveRoom(contactId: Long) {
        curOnlineCount--
        launchMicLock { mics ->
            mics.filter { it.info?.id == contactId }.forEach { it.info = null }
            VoiceChatEvent.refreshMicEvent().postValue(null)
        }
    }

    private var curOnlineCount = 0

    fun initOnlineCount(count: Int) {
        curOnlineCount = count
    }

    fun otherJoinRoom() {
        curOnlineCount++

    }

    private var isVoiceChatIng: Boolean = false

    private var isFloat: Boolean = false

    private var isInMic: Boolean = false //是否在麦上


    fun stopAgoraClient() {
        Mloger.d("断开,当前房间信息  $isVoiceChatIng   $agoraClient")
        // Does nothing unless a voice chat is active and a client exists.
        if (!isVoiceChatIng) return
        if (agoraClient == null) return
        MusicHelper.stop()
        agoraClient?.leaveChannel()
        agoraClient?.onDestroy()
        agoraClient = null
    }


    fun stopOrResumeAgoraClient(isStop: Boolean, ignoreFloat: Boolean = false) {
        if (!isVoiceChatIng) return
        if (UserInfoUtils.getInstance().isLogin().not()) return
        if (isStop) {
            stopAgoraClient()
            if (!ignoreFloat)
                VoiceChatFloatHelper.stop()
        } else {
            // Resuming is a no-op while a client exists. Without a saved token, nothing is resumed
            // and the float is not shown.
            if (agoraClient != null) {
                Mloger.d("通道已经恢复,不需要继续 $agoraClient")
                return
            }
            agoraToken?.let {
                resumeRtcEngine(it)
                if (isFloat) {
                    VoiceChatFloatHelper.show()
                }
            }

        }
    }


    private var agoraClient: RTCClient? = null


    private var agoraToken: BeanAgoraToken? = null


    /**
     * Rebuilds the client from the saved token and reapplies local state. The mic mute is restored
     * only when the user is on a mic.
     */
    private fun resumeRtcEngine(it: BeanAgoraToken) {
        agoraClient = with(info) {
            RTCClient(this?.serviceType, it.useLegacyMode)
        }
        agoraClient?.joinChannel(it.token, it.channelName, it.uid)
        agoraClient?.setAgoraListener(this)
        if (isInMic) {
            agoraClient?.changeMic(true)
            agoraClient?.muteLocalAudioStream(isMuteMicrophone)
        } else {
            agoraClient?.changeMic(false)
        }
        agoraClient?.setPlaybackSignal(isSpeakerMute)
    }

    internal var absVoiceRoom: AbsVoiceRoom? = null
    private var info: BeanVoiceChatInfo? = null


    suspend fun tickOutVoiceRoom(userId: Long, block: Boolean) =
        absVoiceRoom!!.tickOutVoiceRoom(userId, block)

    fun updateMicHot(giftReceivers: List<MicPosUser>) {
        launchMicLock { mics ->
           (absVoiceRoom as? AbsInterVoiceRoom)?.hotUpadateBegin()
            // Hot is raised only on seats whose occupant is among the gift receivers, by that
            // receiver's micAddCharm.
            var list = mics.filter { it.info?.id in giftReceivers.map { it.userId } }
            list.forEach { destMic ->
                giftReceivers.find { destMic.info?.id == it.userId }?.let {
                    destMic.hot += it.micAddCharm
                }
            }
            (absVoiceRoom as? AbsInterVoiceRoom)?.hotUpadateEnd()
            VoiceChatEvent.refreshMicEvent().postValue(null)
        }
    }
}
