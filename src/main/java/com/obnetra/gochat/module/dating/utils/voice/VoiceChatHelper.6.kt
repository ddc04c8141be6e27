package com.obnetra.gochat.module.dating.utils.voice

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.module.dating.utils.voice.room.AbsInterVoiceRoom
import com.obnetra.gochat.module.dating.utils.voice.room.AbsVoiceRoom
import com.obnetra.gochat.module.dating.utils.voice.rtc.RTCClient
import com.tencent.mars.xlog.Mloger
import org.json.JSONObject

/**
 * Shared state for voice-room mic operations: the seat list, the current room and a
 * join-in-progress flag. One instance is reached through the companion.
 */
class VoiceChatHelper : RTCClient.IAgoraListener, Observer<Any> {
    private var info: BeanVoiceChatInfo? = null


    val micList = mutableListOf<BeanVoiceChatMic>()
    private var isJoinRoomIng = false

    var absVoiceRoom: AbsVoiceRoom? = null

    /**
     * @param showLoading 是否显示弹窗
     */
    suspend fun voiceRoomMicUp(
        micId: Int?, showLoading: Boolean = false, errorCallback: (() -> Unit)? = null
    ) {
        Mloger.D("是否正在加入房间  " + "${isJoinRoomIng}")
        // Mic actions are dropped silently while a room join is in progress.
        if (isJoinRoomIng) {
            return
        }
        val context = ActivityUtils.getTopActivity()
        if (!VoiceChatUtils.checkPermission(context)) {
            return
        }

        if (showLoading) {
            // The dialog is shown on the main dispatcher; it is dismissed below only when the room
            // returns a result.
            mLaunch(MMain) {
                ProgressDialog.getInstance().show(ActivityUtils.getTopActivity())
            }
        }
        // A null result means no room is set, which is reported as a join failure and passed to
        // errorCallback.
        val result = absVoiceRoom?.voiceRoomMicUp(micId)
        if (result != null) {
            ProgressDialog.getInstance().dismiss()
            if (!result.ok) {
                result.msg.toastLong()
            }
        } else {
            mLaunch(MMain) {
                ("加入房间失败").toastLong()
            }
            errorCallback?.invoke()
        }
    }


    suspend fun changeMicrophoneState(micId: Int? = null, userId: Long) {
        if (!isSocketConnect()) {
            return
        }
        // Without an explicit seat, the user's current seat is used; if the user holds no seat,
        // nothing happens.
        var id = micId
        if (id == null) {
            id = getNowMicId()

        }
        val mic = micList.find {
            it.posInfo.id == id
        }
        if (null == id) {
            return
        }
        if (mic?.posInfo == null) {
            return
        }
        // Toggles the seat: a muted seat is unmuted, otherwise it is muted.
        val result =
            if (mic.posInfo.isMicMute) absVoiceRoom?.voiceRoomMicUpMute(id, userId)
            else absVoiceRoom?.voiceRoomMicMute(id, userId)
        if (result == null) {

            return
        }
        if (!result.ok) {
            result.msg.toastLong()
        }
    }

    /**
     * 是否是公麦房
     */
    fun isMicPublic(): Boolean {
        return info?.micPerm == 1
    }

    /**
     * 是否是帮上麦未处理状态
     */
    fun isPendingApproval(): Boolean {


        // Rooms that are not AbsInterVoiceRoom have no apply flow, so these report false or 0 and
        // ignore the calls.
        return (absVoiceRoom as? AbsInterVoiceRoom)?.hasAppliedMic ?: false
    }

    fun getMicApplyNum(): Int {
        return (absVoiceRoom as? AbsInterVoiceRoom)?.micApplyNum ?: 0
    }

    /**
     * 当前第几轮帮上麦
     */
    fun currentProgress(): Int {
        return (absVoiceRoom as? AbsInterVoiceRoom)?.currentProgress ?: 0
    }

    fun voiceRoomNextProcess() {
        (absVoiceRoom as? AbsInterVoiceRoom)?.nextProcess()
    }

    fun voiceRoomEndProcess() {
        (absVoiceRoom as? AbsInterVoiceRoom)?.endProcess()
    }


    /**
     * 移动麦位
     */
    suspend fun moveWheat(micId: Int) {
        Mloger.D("是否正在加入房间  " + "${isJoinRoomIng}")
        if (isJoinRoomIng) {
            return
        }
        if (!isSocketConnect()) {
            return
        }
        val preId = getNowMicId()
        // A user with no seat gets a plain mic-up instead of a move, with no loading dialog.
        if (null == preId) {
            voiceRoomMicUp(micId)
            return
        }
        ProgressDialog.getInstance().show(ActivityUtils.getTopActivity())

        val result =
            absVoiceRoom?.voiceRoomMicMove(preId, micId) ?: return


        if (result != null) {
            ProgressDialog.getInstance().dismiss()
            if (!result.ok) {
                result.msg.toastLong()
            }
        }
    }

    /**
     * 申请方上麦
     */
    suspend fun voiceRoomInviteMic(userId: Long, guestPos: Int = 0): BeanResult<Any>? {
        // Requires absVoiceRoom to be set; a null room throws here.
        return absVoiceRoom!!.voiceRoomInviteMic(userId, guestPos)
    }

    /**
     * 被申请方上麦
     */
    suspend fun voiceRoomAcceptMic(guestPos: Int = 0, isReject: Boolean = false): BeanResult<Any>? {
        return absVoiceRoom!!.voiceRoomAcceptMic(guestPos, isReject)
    }

    //获取用户当前所在麦位
    fun getNowMicId(): Int? {
        // Null when the logged-in user holds no seat in micList.
        return micList.find {
            it.info?.id == UserInfoUtils.getInstance().userId
        }?.posInfo?.id
    }

    /**
     * 用户接收通知更新麦位
     */
    fun receiverChangeMicUpOrDown(
        contactId: Long, micId: Int, familyRole: Int, hot: Long, up: Boolean, extData: JSONObject
    ) {
        launchMicLock(receiverChangeMicUpOrDownBlock(up, this, contactId, micId, extData, hot))
    }

    /**
     * 用户接收通知离开麦或返回麦
     */
    fun receiverChangeMicLeaveOrReturn(
        contactId: Long, micId: Int, isLeave: Boolean, extData: JSONObject
    ) {
        launchMicLock(
            receiverChangeMicLeaveOrReturnBlock(
                isLeave, this, micId, contactId
            )
        )

    }

    companion object {
        /**
         * Created on first access; Kotlin's lazy synchronizes that first creation by default.
         */
        @JvmStatic
        val instance: VoiceChatHelper by lazy { VoiceChatHelper() }
    }
}
