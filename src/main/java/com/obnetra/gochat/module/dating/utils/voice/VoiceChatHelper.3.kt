package com.obnetra.gochat.module.dating.utils.voice

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.api.arouter.ICallClass
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.widget.dialog.NormalEditDialog
import com.obnetra.gochat.lib.message.bean.BeanVoiceChatMic
import com.obnetra.gochat.lib.message.core.MOIMManager
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.MTimerTask
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.dating.ui.voice.impl.MOMusicPlayListenerImpl
import com.obnetra.gochat.module.dating.ui.voice.impl.MOVoiceRoomListenerImpl
import com.obnetra.gochat.module.dating.utils.RedListCountDownQueue
import com.obnetra.gochat.module.dating.utils.voice.room.AbsVoiceRoom
import com.obnetra.gochat.module.dating.utils.voice.rtc.RTCClient
import com.tencent.mars.xlog.Mloger
import com.valtador.lib.music.utils.MusicHelper
import java.util.concurrent.CopyOnWriteArrayList

class VoiceChatHelper : RTCClient.IAgoraListener, Observer<Boolean> {

    companion object {

        @JvmStatic
        val instance: VoiceChatHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VoiceChatHelper()
        }
    }

    private var info: BeanVoiceChatInfo? = null
    private var agoraClient: RTCClient? = null

    private var isVoiceChatIng = false
    private var absVoiceRoom: AbsVoiceRoom? = null

    private var giftMsgManager: GiftMsgManager? = null

    internal val micList: MutableList<BeanVoiceChatMic> = CopyOnWriteArrayList()
    private var redListCountDownQueue: RedListCountDownQueue? = null

    private var voiceChatTimer: MTimerTask? = null

    internal var isMuteMicrophone = false

    private var voiceRoomType: Int = 0

    private var pwdDialog: NormalEditDialog? = null

    private var currentMicType = 0

    fun refreshMic(isDelay: Boolean) {
        mLaunch {
            logMicFragment("refreshMic start isDelay=$isDelay micListSize=${micList.size}")
            if (isDelay) mDelay(3_000)
            // Checked after the optional 3 s delay, since the room may have been left meanwhile.
            if (isVoiceChatIng().not()) return@mLaunch
            val micListResult = absVoiceRoom?.getVoiceRoomMicList()
            // A null or failed result leaves micList unchanged.
            if (micListResult == null || micListResult.ok.not()) {
                return@mLaunch
            }
            micListResult.data?.items?.run { launchMicLock { refreshMicBlock(this@VoiceChatHelper, this@run) } }
        }
    }

    internal fun refreshSelfMicRtcInfo() {
        // In room type 1, a slot marked leave still counts as the user's own mic. In other rooms
        // it does not.
        micList.firstOrNull { it.info != null && it.info?.id == UserInfoUtils.getInstance().userId && (voiceRoomType == 1 || !it.posInfo.leave) }
            .run {
                if (this != null) {
                    agoraClient?.changeMic(true)
                    // The server's mute flag for the slot decides the local audio stream state.
                    isMuteMicrophone = posInfo.isMicMute
                    agoraClient?.muteLocalAudioStream(isMuteMicrophone)
                    changeSelfMicState(true, posInfo.id)
                } else {
                    // Leaving the mic clears the mute flag so it is not carried into the next mic
                    // session.
                    isMuteMicrophone = false
                    agoraClient?.changeMic(false)
                    changeSelfMicState(false, null)
                }
            }
    }

    private fun inputPwdDialog(config: GoVoiceChatConfig, re: Boolean, reqSuss: suspend () -> Unit) {
        mLaunch(mMain) {
            // The dialog goes on the first activity that is not an ICallClass. If none exists, no
            // dialog is shown.
            ActivityUtils.getActivityList().firstOrNull { it !is ICallClass }?.run {
                val dialog = NormalEditDialog()
                    .setTitle(string(com.obnetra.gochat.module.dating.R.string.dating_locked_password))
                    .setSubtitle(string(com.obnetra.gochat.module.dating.R.string.dating_please_enter_room_password))
                    .setHintText(string(com.obnetra.gochat.lib.common.R.string.common_input_hint))
                    .setCancelText(string(com.obnetra.gochat.lib.common.R.string.tv_cancel))
                    .setConfirmText(string(com.obnetra.gochat.lib.common.R.string.tv_queren))
                    .setMaxLength(6)
                    .setInputType(EditorInfo.TYPE_CLASS_NUMBER)
                    .setConfirmCallback {
                        val string = it
                        // Empty input keeps the dialog open.
                        if (string.isEmpty()) {
                            toast(string(com.obnetra.gochat.module.dating.R.string.dating_please_enter_room_password))
                            return@setConfirmCallback
                        }
                        // The password is stored on the config before the retried request reads
                        // it.
                        config.pwd = string
                        mLaunch(block = inputPwdDialogBlock(this@VoiceChatHelper, config, re, reqSuss))
                        dismissPwdDialog()
                    }
                this@VoiceChatHelper.pwdDialog = dialog
                pwdDialog?.show(this@run)
            }
        }
    }

    private fun dismissPwdDialog() {
        pwdDialog?.run {
            // Dismissal runs on the main thread and drops the reference.
            if (this != null && !pwdDialog!!.isHidden) mLaunch(mMain) { pwdDialog?.dismiss(); pwdDialog = null }
        }
    }

    private fun initListener() {
        giftMsgManager = GiftMsgManager()
        MOIMManager.getInstance().mVoiceRoomListener = MOVoiceRoomListenerImpl()
        MusicHelper.musicPlayListener = MOMusicPlayListenerImpl()
        EventHelper.getCallStatusEvent().observeForever(this)
    }

    override fun onChanged(b: Boolean) {
        Mloger.D("===========监听音视频来点状态 当前语聊房状态 :${isVoiceChatIng}    当前来电状态:${b}    当前登录状态 ${UserInfoUtils.getInstance().isLogin}")
        stopOrResumeAgoraClient(b)
    }

    private fun initTimerTask() {
        voiceChatTimer = MTimerTask().apply {
            interval(1000, 1000) {
                redListCountDownQueue?.showDownTime() //显示定红包时间
                // Errors are swallowed so the repeating task keeps running.
                runCatching {
                    // This polls a snapshot every tick. While any slot keeps user info but is
                    // marked offline, a mic refresh is requested each second.
                    CopyOnWriteArrayList(micList).find { it.posInfo.offline && it.info != null }?.run {
                        VoiceChatEvent.refreshMicEvent().postValue("initTimerTask")
                    }
                }
            }
        }
    }

    internal fun changeSelfMicState(isMic: Boolean, micId: Int?) {
        isInMic = isMic
        changeSelfMicRole(micId)
    }

    private fun changeSelfMicRole(newMicId: Int?) {
        // -2 and -1 are kept as they are, any other id becomes 0, and null becomes -999. For
        // example, micId 3 gives role 0.
        micRole = if (newMicId != null && newMicId == -2) -2
        else if (newMicId != null && newMicId == -1) -1
        else if (newMicId != null) 0
        else -999
    }

    private var micRole = 0
    private var isInMic = false //是否在麦上

    //变更麦位数量 可用于重连
    fun onVoiceRoomMicNumChange(micNum: Int, isReconnect: Boolean = false) {
        logMicFragment("onVoiceRoomMicNumChange micNum=$micNum isReconnect=$isReconnect currentMicType=$currentMicType micListSize=${micList.size}")
        // A reconnect with an unchanged mic count only re-posts UI events and skips rebuilding the
        // slots.
        if (isReconnect && micNum == currentMicType) {
            logMicFragment("onVoiceRoomMicNumChange earlyReturn sameMicType")
            VoiceChatEvent.notifyMicTypeChangeEvent().postValue(micNum)
            VoiceChatEvent.refreshInputViewEvent().postValue(null)
            return
        }
        currentMicType = micNum
        //获取最后一个麦的id
        getMicData().lastOrNull()?.posInfo?.id?.run {
            launchMicLock(onVoiceRoomMicNumChangeBlock(micNum, this, this@VoiceChatHelper))
        }
    }

    override fun onSpeakIng(uids: List<Int>, isSpeak: List<Boolean>) {
        launchMicLock {
            runCatching {
                uids.forEachIndexed { index, uid ->
                    val micUser = it.firstOrNull { mic -> mic.info?.id == uid }
                    if (micUser != null) {
                        // isSpeak is read by the index of uids. If it is shorter, the exception is
                        // caught and logged, earlier updates are kept, and the refresh below is
                        // still posted.
                        if (micUser.posInfo.isSpeaking != isSpeak[index]) {
                            micUser.posInfo.isSpeaking = isSpeak[index]
                        }
                    }
                }
            }.onFailure {
                Mloger.w("onSpeakIng Failure ${it.message}")
            }
            VoiceChatEvent.refreshMicEvent().postValue(null)
        }
    }

    /**
     * This returns a snapshot copy, so callers iterate without seeing concurrent changes.
     */
    fun getMicData(): List<BeanVoiceChatMic> = CopyOnWriteArrayList(micList)
}
