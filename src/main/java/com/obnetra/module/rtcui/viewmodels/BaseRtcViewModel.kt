/*
 * Drives an RTC call screen from the current call held by RtcStarer. init() copies the call's
 * role, id, chat engine and timer, registers this object as status and timer listener, and replays
 * the current status. Engine status changes go through refreshWithStatus, which emits UI and hint
 * events on viewState and, for final statuses, calls endRtc to detach and emit finishRtc. User
 * actions are passed to the chat engine or RtcStarer, and toggle results come back through
 * viewState; dispose() removes both listeners, while endRtc removes only the status listener.
 */
package com.obnetra.module.rtcui.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.module.rtcui.R
import com.obnetra.module.rtcui.RtcStarer
import com.obnetra.module.rtcui.RtcTimerManager
import com.obnetra.module.rtcui.constants.RtcStatusStr
import com.obnetra.module.rtcui.listeners.IRtcTimerListener
import com.obnetra.rtc.core.IRtcStatusListener
import com.obnetra.rtc.core.impl.AbstractRtcChat
import com.obnetra.rtc.core.status.RTCType
import com.obnetra.rtc.core.status.RtcStatus
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow

//rtc通话页面vm
 open class BaseRtcViewModel : BaseViewModel(), IRtcStatusListener, IRtcTimerListener {
    /**
     * Built with default arguments, so it has no replay: an event emitted before the page starts
     * collecting is not delivered to it later.
     */
    val viewState = MutableSharedFlow<BaseRtcViewState>()

    /**
     * Set in init and cleared by endRtc and dispose; every use goes through ?., so once it is
     * null, engine calls do nothing and the is*Enable getters return their fallback values.
     */
    protected var mRtcChat: AbstractRtcChat? = null
    private var mIsCaller = false
    private var mChatId = 0L
    private var mTimerManger: RtcTimerManager? = null
    /**
     * Makes RtcStarer.hangUp run at most once per view model, though each hangUp call still
     * schedules its own endRtc.
     */
    private var mHasHangUp = false

    /**
     * 初始化
     */
    fun init() {
        // With no active call, only finishRtc is emitted and no listener is registered, so dispose
        // later finds both references null.
        if (!RtcStarer.isNowInRtc) {
            //当前不在通话中，通知页面结束
            launch { viewState.emit(BaseRtcViewState.finishRtc) }
            return
        }
        mIsCaller = RtcStarer.isCaller
        mChatId = RtcStarer.chatId
        mRtcChat = RtcStarer.rtcChat
        mTimerManger = RtcStarer.rtcTimerManager
        // These registrations are undone in dispose(); the status listener is also removed by endRtc().
        mRtcChat?.addRtcStatusListener(this)
        mTimerManger?.addListener(this)
        val chatStatus = RtcStarer.chatStatus
        val curStatus = chatStatus?.curStatus
        curStatus?.let {

            when (it) {
                // isCallInvite is compared with == true, so null counts as false. When it is
                // false, the status is exported to the engine on the main dispatcher instead of
                // being shown through refreshWithStatus.
                RtcStatus.CALLEE_RINGING, RtcStatus.CALLER_SEND_INVITE -> {
                    if (RtcStarer.isCallInvite == true) {
                        launch { refreshWithStatus(it) }
                    } else {
                        launch(mMain) {
                            // For the caller, the UI is refreshed first and the export waits one
                            // second; CALLEE_RINGING is exported at once with no emit here.
                            if (it == RtcStatus.CALLER_SEND_INVITE) {
                                viewState.emit(BaseRtcViewState.refreshUIWithStatus(it))
                                //延迟1秒后再导出状态
                                delay(1000)
                            }
                            mRtcChat?.exportStatus(it)
                        }
                    }
                }
                else -> {
                    launch { refreshWithStatus(it) }

                }
            }
        }


    }

    /**
     * 接通电话
     */
    fun acceptCall() {
        val chatStatus = RtcStarer.chatStatus
        val curStatus = chatStatus?.curStatus
        // Accepting is valid only while ringing as callee; any other state, including null, is
        // just logged.
        if (curStatus == RtcStatus.CALLEE_RINGING)
            mRtcChat?.exportStatus(RtcStatus.CALLEE_ACCEPT_INVITE)
        else {
            Mloger.e("error state " + curStatus + " to accept call")
        }
    }

    /**
     * 结束通话
     */
    fun hangUp() {
        Mloger.d("mHasHangUp = $mHasHangUp")
        if (!mHasHangUp) {
            mHasHangUp = true
            RtcStarer.hangUp()
        }
        // Runs even when mHasHangUp was already set, so every tap schedules its own endRtc two
        // seconds later.
        mLaunch(mMain) {
            delay(2000)
            endRtc()
        }
    }


    /**
     * 切换静音
     */
    fun switchMute() {
        // The state is read before flipping; with mRtcChat null the getter returns true, so false
        // is emitted while no engine call is made.
        val microphoneEnable = isMicrophoneEnable()
        mRtcChat?.enableMicrophone(!microphoneEnable)
        launch {  viewState.emit(BaseRtcViewState.onSwitchMicrophoneResult(!microphoneEnable)) }
    }

    /**
     * 切换摄像头
     */
    fun switchCamera() {
        mRtcChat?.switchCamera()
    }

    /**
     * 切换扬声器
     */
    fun switchSpeakerPhone() {
         // Unlike switchMute, the read, the flip and the emit all happen inside one coroutine.
         launch {
             val speakerphoneEnable = isSpeakerphoneEnable()
             mRtcChat?.enableSpeakerphone(!speakerphoneEnable)
             viewState.emit(BaseRtcViewState.onSwitchSpeakerPhoneResult(!speakerphoneEnable))
         }
    }

    /**
     * The counterpart of init: it removes both registrations and drops both references.
     */
    fun dispose() {
        mRtcChat?.removeRtcStatusListener(this)
        mTimerManger?.removeListener(this)
        mRtcChat = null
        mTimerManger = null
    }


    ///状态监听部分
    override fun onStateChanged(status: RtcStatus) {
        launch {
            refreshWithStatus(status)
        }
    }

    override fun onHeadsetStateChanged(connected: Boolean) {
        // Calls the interface's own implementation before emitting the view event.
        super.onHeadsetStateChanged(connected)
        launch {
            viewState.emit(BaseRtcViewState.onHeadsetStateChanged(connected))
        }
    }

    /**
     * Every status first emits refreshUIWithStatus, then either a hint for that status or an end
     * of the call.
     */
    private suspend fun refreshWithStatus(status: RtcStatus) {
        val name = Thread.currentThread().name
        Mloger.d("Rtc refreshWithStatus $status $name")
        viewState.emit(BaseRtcViewState.refreshUIWithStatus(status))

        when (status) {
            RtcStatus.CALLER_SEND_INVITE ->
            {
                viewState.emit(
                    if (RtcStarer.curRtcType == RTCType.VOICE) BaseRtcViewState.showStatusHint(
                        string(R.string.rtc_ui_waiting_callee_answer)
                    )
                    else BaseRtcViewState.showStatusHint(string(R.string.rtc_ui_waiting_callee_answer_video))
                )
            }
            RtcStatus.CALLER_WAITING -> {
                viewState.emit(
                    if (RtcStarer.curRtcType == RTCType.VOICE) BaseRtcViewState.showStatusHint(
                        string(R.string.rtc_ui_waiting_callee_answer)
                    )
                    else BaseRtcViewState.showStatusHint(string(R.string.rtc_ui_waiting_callee_answer_video))
                )
            }
            RtcStatus.CALLEE_RINGING -> {
                // Only VIDEO takes the video invite text; every other type gets the voice invite text.
                viewState.emit(
                    BaseRtcViewState.showStatusHint(
                        if (RtcStarer.curRtcType == RTCType.VIDEO) string(R.string.rtc_ui_video_invite) else
                            string(R.string.rtc_ui_invite_you_voice_call)
                    )
                )
            }

            RtcStatus.CALLEE_MATCH -> {
                viewState.emit(BaseRtcViewState.showStatusHint(RtcStatusStr.EMPTY))
            }


            RtcStatus.RTC_CONNECTING -> {
                viewState.emit(BaseRtcViewState.showStatusHint(RtcStatusStr.EMPTY))
            }
            RtcStatus.RTC_CONNECTED -> {
                viewState.emit(BaseRtcViewState.showStatusHint(RtcStatusStr.EMPTY))
            }
            RtcStatus.CALLEE_BUSY -> {
                showHintAndKillSelf(string(R.string.rtc_ui_callee_is_busy))
            }
            // These statuses end the call with no hint, using endRtc's default one-second delay.
            RtcStatus.RTC_CANCELED, RtcStatus.RTC_ERROR_TRIGGER, RtcStatus.RTC_ERROR_DEDUCTION -> {
                endRtc()
            }
            RtcStatus.CALLER_INVITE_TIMEOUT -> {
                // The caller sees the no-response hint; the callee gets RtcStatusStr.EMPTY, which
                // showHintAndKillSelf emits only if it is not empty.
                val hint = if (mIsCaller) string(R.string.rtc_ui_callee_no_response) else RtcStatusStr.EMPTY
                showHintAndKillSelf(hint)
            }
            RtcStatus.CALLEE_REFUSED ->
            {
                endRtc()
            }
            RtcStatus.RTC_END -> run { endRtc() }
            else -> {
                Mloger.e("Unknown status $status")
            }
        }
    }

    private suspend fun showHintAndKillSelf(hint: String) {
        // Empty hints are skipped, so the previous hint stays on screen until the page finishes.
        if (hint.isNotEmpty()) {
            viewState.emit(BaseRtcViewState.showStatusHint(hint))
        }
        endRtc()
    }


    /**
     * 结束通话后的处理
     */
    private fun endRtc(delay : Boolean = true) {
        // The listener and mRtcChat are dropped before the wait, so statuses that arrive during
        // that second are not handled and the getters return their fallbacks. The timer listener
        // stays until dispose.
        mRtcChat?.removeRtcStatusListener(this)
        mRtcChat = null
        mLaunch(mMain) {
            //按需延迟1秒后通知页面结束
             if (delay)  delay(1000)
            Mloger.d("endRtc 结束 Activity")
            viewState.emit(BaseRtcViewState.finishRtc)
        }
    }


    //是否为主动呼叫方
    fun isCaller(): Boolean {
        return mIsCaller
    }

    /**
     * 麦克风是否开启
     */
    fun isMicrophoneEnable(): Boolean {
        // Fallbacks when there is no engine or feature status: microphone true, speakerphone
        // false, self video true, remote video false, Bluetooth false.
        return mRtcChat?.rtcFeatureStatus?.isMicrophoneEnable ?: true
    }

    /**
     * 扬声器是否开启
     */
    fun isSpeakerphoneEnable(): Boolean {
        return mRtcChat?.rtcFeatureStatus?.isSpeakerphoneEnable ?: false
    }

    /**
     * 本地视频流是否开启
     */
    fun isSelfVideoEnable(): Boolean {
        return mRtcChat?.rtcFeatureStatus?.isSelfVideoEnable ?: true
    }


    /**
     * 对方视频流是否开启
     */
    fun isFromVideoEnable(): Boolean {
        return mRtcChat?.rtcFeatureStatus?.isFromVideoEnable ?: false
    }

    fun isBluetoothEnable() : Boolean {
        return mRtcChat?.rtcFeatureStatus?.isBluetoothEnable ?: false
    }

    //时间
    override fun onRtcChat(time: Long) {
        launch{
            // The timer value is scaled by 1000 before formatting, so 75 is passed as 75000.
            val timeParse = MTimeUtils.timeParse(time * 1000)
            viewState.emit(BaseRtcViewState.showTime(timeParse))
        }
    }

    /**
     * Connecting and wait countdowns produce no view events.
     */
    override fun onConnectingCountDown(time: Long) {
    }

    override fun onWaitTimerCountDown(time: Long) {

    }

    fun sendGift() {
        // Uses RtcStarer.chatId rather than mChatId, and does nothing if no message listener is
        // set.
        RtcStarer.rtcMsgListener?.sendGift(RtcStarer.chatId)
    }

    override fun onBluetoothEnable(enabled: Boolean) {
        // Calls the interface's implementation first, then forwards the Bluetooth state to the
        // page.
        super.onBluetoothEnable(enabled)
        launch {
            viewState.emit(BaseRtcViewState.BluetoothEnable(enabled))
        }
    }

}
