package com.obnetra.gochat.module.dating.utils.voice

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.bean.BeanAgoraToken
import com.obnetra.gochat.lib.message.bean.BeanSticker
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.module.dating.utils.voice.room.AbsVoiceRoom
import com.obnetra.gochat.module.dating.utils.voice.rtc.RTCClient
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.delay

class VoiceChatHelper : RTCClient.IAgoraListener, Observer<Any> {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
         * helper.
         */
        @JvmStatic
        val instance: VoiceChatHelper by lazy { VoiceChatHelper() }
    }

    var info: BeanVoiceChatInfo? = null

    var absVoiceRoom: AbsVoiceRoom? = null

    var agoraClient: RTCClient? = null
        private set
    private var agoraToken: BeanAgoraToken? = null
    val micList: MutableList<BeanVoiceChatMic> = mutableListOf()
    var isMuteMicrophone: Boolean = false

    /**
     * 移动麦位
     */
    fun receiverMicPosMove(senderId: Long, oldMicId: Int, newMicId: Int) {
        launchMicLock {
            val newPos = findMicPosByMicId(newMicId)
            val orgPos = findMicPosByUserId(senderId)
            Mloger.d("移动麦位 转换后的 麦位位置   $orgPos    $newPos")
            // If either the sender's seat or the target seat is missing locally, the local list is
            // out of step, so it is reloaded instead of patched.
            if (orgPos == null || newPos == null) {
                Mloger.d("移动麦位   麦位异常,强刷麦位")
                //本地麦位异常,强刷麦位
                refreshMic()
            } else {
                // The vacated seat keeps the id from the local list, not oldMicId from the
                // message.
                val realMicId = micList[orgPos].posInfo.id
                Mloger.d("移动麦位    旧麦位UserId:${micList[orgPos].info?.id} 实际旧麦位Id:${realMicId}    旧麦位Id:${oldMicId}")
                // The copy moves the user and seat settings under newMicId, with hot reset to 0.
                val newClone = micList[orgPos].copy().apply {
                    posInfo.id = newMicId
                    hot = 0
                }
                micList[newPos] = newClone
                // The old seat becomes an empty entry that keeps only its seat id.
                micList[orgPos] = BeanVoiceChatMic().apply {
                    posInfo.id = realMicId
                }
                absVoiceRoom?.apply {
                    receiverMicPosMove(realMicId, newMicId)
                }
                VoiceChatEvent.refreshMicEvent().postValue(null)
            }

            // This runs on both branches, so the sender's own role changes even when the list was
            // reloaded.
            if (senderId == UserInfoUtils.getInstance().userId) {
                changeSelfMicRole(newMicId)
                VoiceChatEvent.refreshInputViewEvent().postValue(null)
            }
        }
    }

    /**
     * 根据麦位id查找麦位位置
     * @param micId Int
     * @return Int?
     */
    fun findMicPosByMicId(micId: Int): Int? {
        val find = micList.indexOfFirst { m ->
            m.posInfo.id == micId
        }
        // indexOfFirst returns -1 when nothing matches, so callers get null for a missing seat.
        // With duplicate ids, the first one wins.
        return if (find == -1) null else find
    }

    /**
     * 根据麦上人员id查找麦上位置
     * @param userId Long
     * @return Int?
     */
    fun findMicPosByUserId(userId: Long): Int? {
        val find = micList.indexOfFirst { m ->
            m.info?.id == userId
        }
        return if (find == -1) null else find
    }


    /**
     * 根据麦上人员id查找麦上位置信息
     * @param userId Long
     * @return BeanVoiceChatMic?
     */
    fun findMicPosInfoByUserId(userId: Long): BeanVoiceChatMic? {
        return micList.find { m ->
            m.info?.id == userId
        }
    }


    /**
     * 麦位 禁/解 麦
     * @param micId Int
     * @param isMute Boolean 是否 禁麦
     */
    fun receiverMicMute(micId: Int, isMute: Boolean) {
        launchMicLock {
            val find = findMicPosByMicId(micId)
            if (find != null) {
                it[find].posInfo.isMicMute = isMute
                it[find].info?.apply {
                    // Only the local user's seat drives the local audio stream. Other seats just
                    // change their flag.
                    if (id == UserInfoUtils.getInstance().userId) {
                        isMuteMicrophone = isMute
                        agoraClient?.muteLocalAudioStream(isMuteMicrophone)
                        VoiceChatEvent.refreshInputViewEvent().postValue(null)
                    }
                }
                VoiceChatEvent.refreshMicEvent().postValue(null)
            }
        }
    }

    /**
     * 麦位 锁/解麦位
     * @param micId Int
     * @param lock Boolean
     */
    fun receiverMicLock(micId: Int, lock: Boolean) {
        launchMicLock {
            val find = findMicPosByMicId(micId)
            if (find != null) {
                it[find].posInfo.isLock = lock
                VoiceChatEvent.refreshMicEvent().postValue(null)
            }
        }
    }

    /**
     * 用户麦位 离线/在线
     * @param micId Int
     * @param endTime Long
     */
    fun receiverUserMicConnectState(micId: Int, endTime: Long) {
        launchMicLock {
            val find = findMicPosByMicId(micId)
            if (find != null) {
                it[find].posInfo.offlineCountdownEndTime = endTime
                // An endTime above 0 marks the seat offline. An endTime of 0 or less means it is
                // back online.
                it[find].posInfo.isOffline = endTime > 0
                VoiceChatEvent.refreshMicEvent().postValue(null)
            }
        }
    }

    /**
     * 更换RTC引擎
     * @param data BeanAgoraToken
     */
    fun receiverChangeRTCEngine(data: BeanAgoraToken) {
        var pos = info?.serviceType
        Mloger.D("当前房间RTC引擎使用   ${pos}   请求结果   ${data.serviceType}")
        mLaunch {
            // For the same engine type, nothing is restarted. The check uses the value current
            // when the coroutine runs.
            if (info?.serviceType == data.serviceType) {
                return@mLaunch
            }
            // The old client is stopped and given 500 ms before the type and token switch and the
            // new engine starts.
            stopAgoraClient()
            delay(500)
            info?.serviceType = data.serviceType
            agoraToken = data
            resumeRtcEngine(data)
        }
    }

    /**
     * 收到贴纸消息
     * @param senderId Long
     * @param payload String
     */
    fun receiverSticker(senderId: Long, payload: String) {
        mLaunch {
            // Stickers apply only in room type 1.
            if (getVoiceRoomType() != 1) {
                return@mLaunch
            }
            val gson = Gson()
            // An empty or malformed payload gives null, so the sticker is dropped without error.
            val sticker: BeanSticker? = if (TextUtils.isEmpty(payload)) {
                null
            } else {
                try {
                    gson.fromJson<BeanSticker>(payload, object : TypeToken<BeanSticker>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            sticker?.apply {
                launchMicLock {
                    changeSticker(senderId, this)
                }
            }
        }
    }
}
