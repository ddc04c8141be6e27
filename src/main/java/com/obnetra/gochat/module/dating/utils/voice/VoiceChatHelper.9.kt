package com.obnetra.gochat.module.dating.utils.voice

import androidx.lifecycle.Observer
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanAvatarFrame
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.api.arouter.bean.MicPosUser
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomOnlineUserReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanPosInfo
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.message.bean.VoiceRoomBottomBtn
import com.obnetra.gochat.lib.message.bean.VoiceRoomRankReply
import com.obnetra.gochat.lib.message.bean.VoiceRoomTopRightReply
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import com.obnetra.gochat.module.dating.utils.voice.room.AbsInterVoiceRoom
import com.obnetra.gochat.module.dating.utils.voice.room.AbsVoiceRoom
import com.obnetra.gochat.module.dating.utils.voice.room.NormalVoiceRoom
import com.obnetra.gochat.module.dating.utils.voice.rtc.RTCClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import com.obnetra.gochat.lib.common.R as LibCommonR

class VoiceChatHelper : RTCClient.IAgoraListener,
    Observer<Any> {
    private var isSpeakerMute = false
    private var voiceRoomType = 0
    val applyMicList = mutableListOf<Long>()
    private var info: BeanVoiceChatInfo? = null

    /**
     * 房间ID
     */
    private var voiceChatId = 0L

    /**
     * Rtc Client
     */
    private var agoraClient: RTCClient? =null

    /**
     * 语音房数据类
     */
    var absVoiceRoom: AbsVoiceRoom? = null

    /**
     * Null whenever the room is not an AbsInterVoiceRoom, so every call made through it does
     * nothing in that case.
     */
    private val interVoiceRoom get() = absVoiceRoom as? AbsInterVoiceRoom

    suspend fun getVoiceOnlineUser(): BeanResult<VoiceRoomOnlineUserReply> =
        DatingSocketApi.getVoiceOnlineUser(voiceChatId)

    suspend fun getVoiceRankList(type:Int,curPos:Long): BeanResult<VoiceRoomRankReply> {
        return DatingSocketApi.getVoiceRankList(voiceChatId,type,curPos)
    }

    suspend fun getVoiceRoomTopRight(): BeanResult<VoiceRoomTopRightReply> =DatingSocketApi.getVoiceRoomTopRight(voiceChatId)


    /**
     * 加锁，并发数据
     */
    private val applyMicLock = Mutex()

    /**
     * 幸运麦位热度
     */
    fun updateLuckyMicHot(
        senderId: Long,
        coin: Long,
        num: Int,
        giftReceivers: List<MicPosUser>,
        senderMicAddCharm: Long
    ) {
        // The mic list handed to this block is edited in place. Only mics whose occupant id is
        // among the gift receivers gain heat.
        launchMicLock {
            interVoiceRoom?.hotUpadateBegin()
            val receiverIds = giftReceivers.map { it.userId }
            it.filter { mic -> mic.info?.id in receiverIds }
                .forEach {
                    val user = giftReceivers.find { receiver -> receiver.userId == it.info?.id }
                    // Each matched mic gains its receiver's micAddCharm. For example, heat 10 plus
                    // charm 5 gives 15. A mic with no matching receiver adds 0.
                    it.hot += (user?.micAddCharm ?: 0L)
                }
            interVoiceRoom?.hotUpadateEnd()
            VoiceChatEvent.refreshMicEvent().postValue(null)
        }
    }

    /**
     * Reachability is judged only by whether agoraClient has been set.
     */
    fun isSocketConnect(istoast: Boolean = true): Boolean {
        if (agoraClient == null) {
            if (istoast) toast(LibCommonR.string.network_error)
            return false
        }
        return true
    }

    /**
     * Heat is zeroed in every copy the room holds: the mic list, the local mic stat, the mic user
     * list and distanceHot on the info mics.
     */
    fun cleanAllMicHot() {
        launchMicLock {
            it.forEach { mic -> mic.hot = 0 }
            interVoiceRoom?.hotUpadateBegin()
            interVoiceRoom?.localMicStat?.hot = 0

            interVoiceRoom?.micUserList?.forEach { user -> user.hot = 0 }
            interVoiceRoom?.hotUpadateEnd()
            info?.mic?.forEach { mic -> mic.distanceHot = 0 }
            VoiceChatEvent.cleanMicHotEvent().postValue(Any())
        }
    }


    fun updateRoomTotalHot(hot: Long) {
        info?.hot = hot
        VoiceChatEvent.updateVoiceRoomHotEvent().postValue(hot)
    }

    fun updateRoomSpeaker() {
        // The flag starts false, so the first call mutes playback. The client is given the
        // already-flipped value.
        isSpeakerMute = !isSpeakerMute
        VoiceChatEvent.voiceRoomMuteEvent().postValue(isSpeakerMute)
        toastLong(
            if (isSpeakerMute) string(R.string.voice_room_sound_close)
            else string(R.string.voice_room_sound_open)
        )
        agoraClient?.setPlaybackSignal(isSpeakerMute)
        VoiceChatEvent.refreshInputViewEvent().postValue(null)
    }

    fun refreshApplyMicList(applyList: List<Long>) {
        applyMicList.clear()
        applyMicList.addAll(applyList)
        VoiceChatEvent.refereshVoiceRoomApplyMicEvent().postValue(applyMicList.size)
    }

    /**
     * 从申请上麦列表中移除此id
     */
    fun removeApplyMic(userId: Long) {
        // Runs under applyMicLock. Only the first occurrence of userId is removed. The size is
        // posted even when the id was absent.
        launchApplyMicLock {
            applyMicList.remove(userId)
            VoiceChatEvent.refereshVoiceRoomApplyMicEvent().postValue(applyMicList.size)
        }
    }

    fun getVoiceChatRoomBg(): Int = absVoiceRoom?.voiceChatRoomBg ?: 0

    fun getVoiceChatRoomBgUrl(): String? {
        val background = info?.item?.background
        // A non-empty customSrc wins. Otherwise the picture comes from the prop looked up by the
        // background id, and the result is null when there is no background.
        return if (!background?.customSrc.isNullOrEmpty()) {
            background?.customSrc
        } else {
            background?.let { ProHelper.prop.getPropInfo(it.id)?.pic }
        }
    }

    fun getVoiceChatRoomBgItem(): BeanAvatarFrame? = info?.item?.background

    fun changeMicApplyData(applyNum: Int, self: Boolean?) {
        interVoiceRoom?.setMicApplyChange(applyNum, self)
    }

    /**
     * The block gets the live applyMicList, and the lock is held until the block returns.
     */
    private fun launchApplyMicLock(block: suspend (List<Long>) -> Unit) {
        mLaunch {
            applyMicLock.lock()
            block(applyMicList)
            applyMicLock.unlock()
        }
    }

    fun updateProgress(progress: Int) {
        interVoiceRoom?.setCurrentProgress(progress)
    }

    fun changeVoiceRoomType(type: Int) {
        launchMicLock { micList ->
            VoiceChatEvent.refreshMicEvent().pause()
            delay(500)
            // Both casts require absVoiceRoom to be an AbsInterVoiceRoom. The apply count and flag
            // are read before any room replacement so they can be passed on.
            val micApplyNum = (absVoiceRoom as AbsInterVoiceRoom).micApplyNum
            val hasAppliedMic = (absVoiceRoom as AbsInterVoiceRoom).hasAppliedMic
            val s = string(R.string.dating_chat_lts)
            if (type == 1) {
                // Positions -2 and -1 are dropped. If fewer than 12 remain, positions 9 to 12 are
                // appended, so 8 seats become 12.
                micList.removeAll { it.posInfo.id == -2 || it.posInfo.id == -1 }
                if (micList.size < 12) {
                    micList.add(BeanVoiceChatMic(posInfo = BeanPosInfo(9)))
                    micList.add(BeanVoiceChatMic(posInfo = BeanPosInfo(10)))
                    micList.add(BeanVoiceChatMic(posInfo = BeanPosInfo(11)))
                    micList.add(BeanVoiceChatMic(posInfo = BeanPosInfo(12)))
                }
                // The room object is replaced only for type 1, but voiceRoomType is updated for
                // every type.
                absVoiceRoom = NormalVoiceRoom(this)
            }
            voiceRoomType = type
            VoiceChatEvent.refreshMicEvent().resume()
            interVoiceRoom?.changeRoomType(micApplyNum, hasAppliedMic)
            VoiceChatEvent.changeRoomEvent().postValue(Any())
            addMessage(VoiceChatUtils.createNormalAnnouncementMsg(string(R.string.dating_room_type_has_change) + s))
        }
    }

    fun getBottomBtnState(back: (VoiceRoomBottomBtn) -> Unit) {
        absVoiceRoom?.getBottomBtnState(back)
    }

}
