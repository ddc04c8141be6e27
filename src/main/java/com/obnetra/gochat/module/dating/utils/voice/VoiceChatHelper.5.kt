package com.obnetra.gochat.module.dating.utils.voice

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.module.dating.ui.voice.VoiceChatActivity
import com.obnetra.gochat.module.dating.utils.voice.room.AbsVoiceRoom
import com.obnetra.gochat.module.dating.utils.voice.rtc.RTCClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VoiceChatHelper : RTCClient.IAgoraListener, Observer<Any?> {

    //================================== 语音包厢相关 ==================================
    var absVoiceRoom: AbsVoiceRoom?=null
    //语音包厢id
    var voiceChatId = 0L
    //包厢是否创建/是否进入了包厢
    var isVoiceChatIng = false

    //是否悬浮窗展示
    var isFloat = false

    //是否在麦上
    var isInMic = false

    val micList = listOf<BeanVoiceChatMic>()


    /**
     * 退出包厢
     * @param isReq 是否调用接口
     */
    suspend fun leaveNowVoiceRoom(isReq: Boolean) {
        if (VoiceChatHelper.isVoiceChatIng) {
            //不调用接口
            if (!isReq) closeRoom()
            else {
                quitVoiceRoom(voiceChatId)
            }

            // The activity is finished even when the quit request fails.
            ActivityUtils.finishActivity(VoiceChatActivity::class.java)
        }
    }

    /**
     * 退出语音聊天室
     * @param voiceChatId 语音包厢ID
     * @param nextOwnerId 转移目标的用户ID
     */
    suspend fun quitVoiceRoom(voiceChatId: Long, nextOwnerId: Long? = null): Boolean {
        // A null room or null result returns false without closing, so local room state stays as
        // it was.
        val res =
            withContext(Dispatchers.IO) { absVoiceRoom?.quitVoiceRoom(voiceChatId, nextOwnerId) }
                ?: return false
        // On a failed request the server message is shown and local state is kept.
        if (!res.ok) {
            res.msg.toastLong()
            return false
        }
        // Local state is cleared only after the server confirms the quit.
        closeRoom()
        return true
    }

    /**
     * 退出语音聊天：退出当前包厢后重置状态
     */
    fun quitVoiceChat(back: ((Int) -> Unit)? = null) {
        mMain.mLaunch {

            quitVoiceRoom(voiceChatId)
            reset()
        }
    }

    suspend fun closeRoom(isBan: Boolean = false) {
        // Does nothing outside a room, so repeated calls are harmless.
        if (!isVoiceChatIng) return
        if (isFloat) VoiceChatFloatHelper.close()
        // When banned, the floating window still closes but the room state is not reset.
        if (!isBan) reset()
    }

    /**
     *  设置或取消锁麦状态
     * @param micId 目标麦id
     */
    suspend fun setWheatLock(micId: Int) {
        if (!isSocketConnect()) return
        val pos = findMicPosByMicId(micId) ?: return
        // Toggles the lock: unlocked mics get locked, locked ones unlocked.
        val res =
            (if (!micList[pos].posInfo.lock) absVoiceRoom?.voiceRoomMicLock(micId) else absVoiceRoom?.voiceRoomMicUpLock(
                micId
            ))
                ?: return

        if (!res.ok) {
            res.msg.toastLong()
            return
        }
    }

    /**
     * 改变麦状态
     */
    suspend fun changeWheatState() {
        if (!isSocketConnect()) return
        if (isInMic) voiceRoomMicDown(null, UserInfoUtils.getInstance().getUserId())
        else voiceRoomMicUp()
    }

    /**
     * 下麦
     * @param micId 目标麦id
     */
    suspend fun voiceRoomMicDown(micId: Int? = null, userId: Long) {
        //未指定麦位时先检查PK状态
        if (micId == null) if (!checkPk2StatusWhenDownMic()) return
        // Without a given mic, the current mic id is used, then 0.
        val actMicId = micId
            ?: getNowMicId()
            ?: 0

        val res = absVoiceRoom?.voiceRoomMicDown(actMicId, userId) ?: return
        if (!res.ok) {
            res.msg.toastLong()
            return
        }
    }




}
