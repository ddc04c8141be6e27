/*
 * Runs one call session from start to teardown. It takes the shared call state from RtcStarer and
 * listens to four sources: engine status changes, timer ticks, phone-call state, and RtcEvent
 * values posted on RtcEventHelper. Each source is turned into ring control, messages for the other
 * side, or a new status. Many handlers only call mRtcChat.exportStatus, and that status comes back
 * through onStateChanged, so most endings meet in endRtc there. onCreate must run first, because
 * mPeerConnection and every listener are set only there. The two in-room flags together decide
 * when the call counts as connected.
 */
package com.obnetra.module.rtcui.service

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.IMainClass
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.framework.base.AppManager
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.module.rtcui.R
import com.obnetra.module.rtcui.RtcPeerConnection
import com.obnetra.module.rtcui.RtcStarer
import com.obnetra.module.rtcui.RtcTimerManager
import com.obnetra.module.rtcui.event.RtcEvent
import com.obnetra.module.rtcui.event.RtcEventEnum
import com.obnetra.module.rtcui.event.RtcEventHelper
import com.obnetra.module.rtcui.listeners.IRtcTimerListener
import com.obnetra.module.rtcui.receiver.PhoneCallReceiver
import com.obnetra.module.rtcui.receiver.PhoneCallStateListener
import com.obnetra.module.rtcui.ui.VideoCallActivity
import com.obnetra.module.rtcui.ui.VideoMatchActivity
import com.obnetra.module.rtcui.ui.VoiceCallActivity
import com.obnetra.module.rtcui.ui.VoiceMatchActivity
import com.obnetra.module.rtcui.utils.ViolationDialogHelper
import com.obnetra.module.rtcui.widget.RtcFloatManager
import com.obnetra.module.rtcui.widget.floatwindow.DokitViewManager
import com.obnetra.rtc.core.BeanRoomInfo
import com.obnetra.rtc.core.IRtcStatusListener
import com.obnetra.rtc.core.impl.AbstractRtcChat
import com.obnetra.rtc.core.status.RTCType
import com.obnetra.rtc.core.status.RtcMinStatus
import com.obnetra.rtc.core.status.RtcStatus
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 处理通话状态、计时、来电状态及 Rtc 事件
 */
class RtcService(private val context: Context) : IRtcStatusListener, IRtcTimerListener,
    PhoneCallStateListener, Observer<RtcEvent> {

    /**
     * Assigned only in onCreate, after RtcStarer.chatStatus is known to be non-null. Any callback
     * that reads it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mPeerConnection: RtcPeerConnection
    /**
     * Set to null in endRtc, so any later mRtcChat?. call does nothing once the call is torn down.
     */
    private var mRtcChat: AbstractRtcChat? = null
    private var mTimerManger: RtcTimerManager? = null
    /**
     * Set by the RTC_IN_ROOM status (self) and the ON_REMOTE_JOIN_ROOM event (remote).
     * tryNextToConnected needs both to be true. This class never resets them.
     */
    private val mIsSelfInRoom = AtomicBoolean(false)
    private val mIsRemoteInRoom = AtomicBoolean(false)

    companion object {
        // 客户端是否调起了服务
        private var mStart: Boolean = false

        fun hasStarted(): Boolean {
            return mStart
        }
    }

    /**
     * Returns early with nothing registered when RtcStarer has no call state. Otherwise it hooks
     * this instance to the phone-state receiver, the event LiveData, the engine and the timer, and
     * it must do so before any call status can be handled.
     */
    fun onCreate() {
        Mloger.d("onCreate")
        val rtcChatStatus = RtcStarer.chatStatus
        if (rtcChatStatus == null) {
            return
        }
        Mloger.d("onCreate22222")
        mStart = true
        DokitViewManager.getInstance().init(Utils.getApp())
        PhoneCallReceiver.addStateListener(this)
        // Paired with updateRealRtcStatus(false) at the end of endRtc's try block.
        RtcStarer.updateRealRtcStatus(true)
        mPeerConnection = RtcStarer.chatStatus!!
        // observeForever has no lifecycle owner, so the observer stays until it is removed
        // explicitly. Both onDestroy and endRtc remove it.
        RtcEventHelper.rtcEvent.observeForever(this)
        mRtcChat = RtcStarer.rtcChat
        mRtcChat?.addRtcStatusListener(this)
        mTimerManger = RtcStarer.rtcTimerManager
        mTimerManger?.addListener(this)
        Mloger.d("初始化状态为 = ${mPeerConnection.curStatus} === mRtcChat = $mRtcChat mTimerManger = $mTimerManger ")
        // Uses the first activity in the stack that implements IMainClass. If there is none, the
        // engine's init is never called from here.
        val mainClass =
            ActivityUtils.getActivityList().find { it is IMainClass } as? Activity
        if (mainClass != null) {
            mRtcChat?.init(mainClass)
        }
    }

    /**
     * Only detaches the event observer and clears mStart. Engine, timer and phone-state listeners
     * are detached only in endRtc.
     */
    fun onDestroy() {
        RtcEventHelper.rtcEvent.removeObserver(this)
        mStart = false
        Mloger.d("onDestroy")
    }

    /**
     * Reads RtcStarer.curStatus before recording the new status, so that two stale cases can be
     * dropped. First, once the call is connected, a late CALLER_WAITING or RTC_CONNECTING is
     * ignored. Second, a repeated RTC_CONNECTED while isInRoom is set is ignored. For example, in
     * state RTC_CONNECTED an incoming RTC_CONNECTING returns here and the status stays
     * RTC_CONNECTED.
     */
    override fun onStateChanged(status: RtcStatus) {
        val lastStatus = RtcStarer.curStatus
        Mloger.d("Rtc onStateChanged nextStatus = $status    ${lastStatus}   ${Thread.currentThread().name}")
        if (RtcStarer.curStatus == RtcStatus.RTC_CONNECTED) {
            // 已经连接就不会在接收连接状态
            if (status == RtcStatus.CALLER_WAITING || status == RtcStatus.RTC_CONNECTING) {
                return
            }
        }

        if (RtcStarer.isInRoom && status == RtcStatus.RTC_CONNECTED) {
            return
        }
        // Records the status before the branches run. startDialing checks chatStatus.curStatus
        // against CALLER_SEND_INVITE, so it relies on this order.
        RtcStarer.updateCurStatus(status)
        Mloger.d("lastStatus = ${RtcStarer.lastRtcStatus()}")
        when (status) {
            RtcStatus.CALLER_SEND_INVITE -> {
                // 发起通话邀请
                RtcStarer.callInvite = true
                Mloger.d("Caller 发起通话邀请")
                startDialing()
            }
            RtcStatus.CALLEE_RINGING -> {
                // 接收到通话邀请
                RtcStarer.needReportNotInvite = false
                RtcStarer.callInvite = true
                Mloger.d("Callee 接收到通话邀请")
                startRing()
            }
            // The callee first tells the other side, then exports RTC_CONNECTING (which re-enters
            // this method and starts the connecting countdown), and only then joins with the room
            // and token.
            RtcStatus.CALLEE_ACCEPT_INVITE -> {
                // 接受通话
                Mloger.d("Callee 接受 Rtc 邀请 并加入房间 ${mPeerConnection.room}")
                // 接受 Rtc 邀请后 需要通知对端
                RtcStarer.rtcMsgListener?.onCalleeAcceptInvite(mPeerConnection)
                mRtcChat?.exportStatus(RtcStatus.RTC_CONNECTING)
                mRtcChat?.acceptCall(BeanRoomInfo(mPeerConnection.room, mPeerConnection.token))
            }
            RtcStatus.RTC_CONNECTING -> {
                Mloger.d("连接中${isCallerStr()}")
                // The timer is reset before the connecting countdown starts. That countdown
                // reaching 15 in onConnectingCountDown raises RTC_ERROR_TRIGGER.
                mTimerManger?.resetTimer()
                mTimerManger?.connectingDownTime()
                RtcStarer.stopRing()
            }
            RtcStatus.RTC_CONNECTED -> {
                Mloger.d("已连接${isCallerStr()}")
                mTimerManger?.resetTimer()
                // Setting isInRoom makes the second guard above drop any repeated RTC_CONNECTED,
                // so the call timer is not reset and restarted.
                RtcStarer.isInRoom = true
                mTimerManger?.startRtcTiming()
            }
            RtcStatus.CALLEE_BUSY -> {
                Mloger.d("Callee 忙线中")
                showToastAndKillSelf(StringUtils.getString(R.string.rtc_ui_busy_line))
            }
            RtcStatus.RTC_CANCELED -> {
                Mloger.d("Caller 已经取消了邀请${isCallerStr()}")
                showToastAndKillSelf("")
            }
            RtcStatus.CALLER_INVITE_TIMEOUT -> {
                Mloger.d("Caller 邀请超时")
                // Only the caller gets a hint. For the callee the message is empty, so
                // showToastAndKillSelf ends the call without a toast.
                val msg =
                    if (mPeerConnection.isCaller) {
                        StringUtils.getString(R.string.rtc_ui_callee_no_response)
                    } else {
                        ""
                    }
                showToastAndKillSelf(msg)
            }
            RtcStatus.CALLEE_REFUSED -> {
                Mloger.d("通话已(被)拒绝${isCallerStr()}")
                val msg =
                    if (mPeerConnection.isCaller) {
                        // Chooses the voice or the video refusal hint, based on the call type.
                        if (mPeerConnection.isVoiceRtc) string(R.string.rtc_ui_callee_refuse_voice_call_hint) else string(R.string.rtc_ui_callee_refuse_video_call_hint)
                    } else {
                        ""
                    }
                showToastAndKillSelf(msg)
            }
            // Final status. HANGUP_RTC, the remote ON_RTC_END, no-money and violation events all
            // export RTC_END, and this branch then runs endRtc.
            RtcStatus.RTC_END -> {
                Mloger.d("通话结束${isCallerStr()}")
                mTimerManger?.resetTimer()
                RtcStarer.showToastStatusHint("")
                endRtc(true)
            }
            // Local hang-up. It reports the elapsed call time (0 when there is no timer), marks
            // that this side ended the call, and exports RTC_END, which does the teardown.
            RtcStatus.HANGUP_RTC -> {
                Mloger.d("通话结束${isCallerStr()}")
                val rtcTimerOfThisTime = if (mTimerManger != null) {
                    mTimerManger?.getCurrentTimer()
                } else {
                    Mloger.d("通话时间异常 ")
                    0L
                }
                RtcStarer.meInitiativeFinishCall = true
                RtcStarer.rtcMsgListener?.onRtcEnd(mPeerConnection.chatId, true, mPeerConnection.isCaller, rtcTimerOfThisTime ?: 0L,0L,mPeerConnection.rtcType, mPeerConnection.callType, mPeerConnection.room, entrance = mPeerConnection.entrance)
                mRtcChat?.exportStatus(RtcStatus.RTC_END)
            }
            // Caller cancels before the call connects. After reporting, it exports RTC_CANCELED,
            // and that branch ends the call without a toast.
            RtcStatus.CANCEL_RTC -> {
                Mloger.d("Caller 取消通话")
                mTimerManger?.resetTimer()
                RtcStarer.rtcMsgListener?.cancelRtc(mPeerConnection.chatId,mPeerConnection.isCaller,
                    RtcStarer.room,RtcStarer.curRtcType.type,RtcStarer.callType, entrance = mPeerConnection.entrance)
                mRtcChat?.exportStatus(RtcStatus.RTC_CANCELED)
            }
            // Callee declines. The exported CALLEE_REFUSED takes the branch above, where the
            // callee's message is empty, so the call ends without a hint.
            RtcStatus.REFUSE_RTC -> {
                Mloger.d("Callee 拒绝通话  ${RtcStarer.rtcMsgListener}   $mRtcChat")
                mTimerManger?.resetTimer()
                RtcStarer.rtcMsgListener?.refuseRtc(mPeerConnection.chatId,RtcStarer.room,RtcStarer.curRtcType.type,mPeerConnection.entrance,RtcStarer.callType)
                mRtcChat?.exportStatus(RtcStatus.CALLEE_REFUSED)
            }
            RtcStatus.CALLER_WAITING, RtcStatus.UNKNOWN -> {
                Mloger.e("No impl status $status")
            }
            // Reached from the 15-tick connecting countdown or the ON_RTC_ERROR event. It shows a
            // timeout hint, reports the error and tears down.
            RtcStatus.RTC_ERROR_TRIGGER -> {
                RtcStarer.showToastStatusHint(StringUtils.getString(R.string.rtc_ui_connect_time_out))
                RtcStarer.rtcMsgListener?.onRtcError(mPeerConnection,false)
                endRtc(true)
            }
            RtcStatus.RTC_ERROR_DEDUCTION -> {
                RtcStarer.rtcMsgListener?.onRtcEductionError(mPeerConnection,false)
                endRtc(true)
            }
            // This side has joined the room. The call moves to connected only if the remote flag
            // is also set.
            RtcStatus.RTC_IN_ROOM -> {
                mIsSelfInRoom.set(true)
                tryNextToConnected()
                RtcStarer.rtcMsgListener?.onJoinRoom(mPeerConnection)
            }
            // A match is handled by the match screens.
            RtcStatus.CALLEE_MATCH -> {
            }
        }
    }

    /**
     * FROM_OFFLINE posts ON_RTC_END to the same LiveData, so onChanged ends the call through its
     * remote-end path. The camera change is reported with the current call time.
     */
    override fun onMinStateChanged(status: RtcMinStatus) {
        when(status) {
            RtcMinStatus.RTC_NET_BAD -> RtcStarer.showToastStatusHint(string(R.string.rtc_ui_connection_quality_poor))
            RtcMinStatus.FROM_OFFLINE -> RtcEventHelper.rtcEvent.postValue(RtcEvent(RtcEventEnum.ON_RTC_END))
            RtcMinStatus.RTC_CAMERA_ENABLE -> {
                Mloger.d("当前自己的摄像头状态 ${isCallerStr()}")
                RtcStarer.rtcMsgListener?.onCameraEnable(mPeerConnection,mTimerManger!!.getCurrentTimer())
            }
        }

    }

    /**
     * The self flag is set from the status callback and the remote flag from the event observer.
     * Synchronized makes the check-and-export run for one caller at a time. If both callers see
     * both flags set, RTC_CONNECTED is exported twice, and the isInRoom guard in onStateChanged
     * drops the second one.
     */
    @Synchronized
    private fun tryNextToConnected() {
        Mloger.d("是否双方都加入了房间 self - ${mIsSelfInRoom.get()} remote - ${mIsRemoteInRoom.get()}   ${Thread.currentThread().name}")
        if (mIsSelfInRoom.get() && mIsRemoteInRoom.get()) {
            mRtcChat?.exportStatus(RtcStatus.RTC_CONNECTED)
            RtcStarer.callAccept()
        }
    }

    /**
     * Runs only while the recorded status is still CALLER_SEND_INVITE. The invite carries the
     * voice or video type code taken from RtcStarer.isVoiceRtc.
     */
    private fun startDialing() {
        if (RtcStarer.chatStatus?.curStatus == RtcStatus.CALLER_SEND_INVITE) {
            initRing()
            RtcStarer.rtcMsgListener?.sendRtcInvite(
                RtcStarer.roomInfo,
                if (RtcStarer.isVoiceRtc) RTCType.VOICE.type else RTCType.VIDEO.type,mPeerConnection)
        }
    }

    /**
     * On the callee side, the boolean returned by initRing (whether ringing started) is passed to
     * sendRingStatusMsg for the caller.
     */
    private fun startRing() {
        val isRinging = initRing()
        RtcStarer.rtcMsgListener?.sendRingStatusMsg(RtcStarer.chatId,isRinging, RtcStarer.curRtcType,mPeerConnection)
    }

    /**
     * Pauses the other app's music first (endRtc resumes it), starts the ring, and starts the wait
     * countdown that drives onWaitTimerCountDown.
     */
    private fun initRing(): Boolean {
        ThirdMusicService.stopThirdMusicPlayer(context)
        val isRinging = RtcStarer.startRing()
        mTimerManger?.waitConnectDownTime()
        return isRinging
    }

    /**
     * Checks two exact tick values. At 20 the caller gets a hint that the callee may be away, and
     * needReportNotInvite is set. At 60 it reports the timeout and exports CALLER_INVITE_TIMEOUT,
     * which ends the call through showToastAndKillSelf. A tick that skips one of these values also
     * skips its action.
     */
    override fun onWaitTimerCountDown(time: Long) {
        if (time == 20L && RtcStarer.isCaller) {
            // 双方在等待接听时，被叫是否不在身边时
            RtcStarer.needReportNotInvite = true
            ToastUtils.showLong(R.string.rtc_ui_callee_phone_may_not_be_around)
        } else if (time == 60L) {
            Mloger.d("等待接听超时 isCaller = ${mPeerConnection.isCaller}")
            RtcStarer.rtcMsgListener?.onRtcInviteTimeout(mPeerConnection)
            mRtcChat?.exportStatus(RtcStatus.CALLER_INVITE_TIMEOUT)
            mTimerManger?.resetTimer()
        }
    }

    /**
     * The context is cast to AppCompatActivity. Any other kind of Context throws
     * ClassCastException here.
     */
    override fun checkPermission(context: Context, onGrantedCallback: (() -> Unit)?, onDenyCallback: (() -> Unit)?) {
        Mloger.d("----setupLocalVideo    权限   $onGrantedCallback")
        RtcStarer.checkPermission2(context as AppCompatActivity, onGrantedCallback, onDenyCallback = onDenyCallback, isVoice = RtcStarer.isVoiceRtc)
    }

    /**
     * Exact match: only the tick with value 15 raises the connection-error status.
     */
    override fun onConnectingCountDown(time: Long) {
        Mloger.d("onConnectingCountDown   $time")
        if (time == 15L) {
            mRtcChat?.exportStatus(RtcStatus.RTC_ERROR_TRIGGER)
        }
    }

    /**
     * The teardown steps run inside try. If one throws, the remaining steps in the try are
     * skipped, but the coroutine below still runs, so the call UI is still finished. Every caller
     * in this class passes true, which means a 2 second wait before music resumes and finishRtc
     * runs.
     */
    private fun endRtc(delay: Boolean = true) {
        try {
            mRtcChat?.hangUp(BeanRoomInfo(mPeerConnection.room, mPeerConnection.token))
            mTimerManger?.resetTimer()
            PhoneCallReceiver.removeStateListener(this)
            RtcStarer.stopRing()
            RtcStarer.playInstantRing()
            mRtcChat?.removeRtcStatusListener(this)
            mRtcChat?.dispose()
            // After these are set to null, statuses or events that arrive later find no engine or
            // timer, and their ?. calls do nothing.
            mRtcChat = null
            mTimerManger = null
            RtcStarer.updateRealRtcStatus(false)
        } catch (e: Exception) {
            Mloger.printErrStackTrace(e, "error on endRtc ")
        }
        // Runs on the main dispatcher because LiveData.removeObserver must be called on the main
        // thread.
        mLaunch(mMain) {
            RtcEventHelper.rtcEvent.removeObserver(this@RtcService)
            if (delay) {
                delay(2000)
            }
            ThirdMusicService.resumeThirdMusicPlayer(context)
            RtcStarer.finishRtc()
        }
    }

    /**
     * An empty message skips the toast. The call is ended either way.
     */
    private fun showToastAndKillSelf(msg: String) {
        if (msg.isNotEmpty()) RtcStarer.showToastStatusHint(msg)
        endRtc(true)
    }

    private fun isCallerStr(): String {
        return " isCaller - ${mPeerConnection.isCaller}"
    }

    /**
     * Removes the call's float window while the phone is ringing.
     */
    override fun onRing() {
        RtcFloatManager.removeCallFloat()
    }

    /**
     * Shows the float window when there is a top activity and either that activity is not one of
     * the two call screens or RtcFloatManager does not report foreground. For example, on the
     * voice call screen with isForeground() false, the float is still shown.
     */
    override fun onIdle() {
        val curActivity = AppManager.getInstance().topActivity()
        // 当前不在通话页面前台时显示悬浮窗
        if (curActivity != null && (!(curActivity is VideoCallActivity || curActivity is VoiceCallActivity) || !RtcFloatManager.isForeground())) {
            RtcFloatManager.showCallFloat()
        }
    }

    /**
     * The event is posted rather than handled here, so the interruption is processed on the
     * LiveData's main-thread delivery in onChanged.
     */
    override fun onDialing() {
        RtcEventHelper.rtcEvent.postValue(RtcEvent(RtcEventEnum.ON_RTC_INTERRUPTED))
    }

    override fun onBluetoothEnable(enable: Boolean) {
        super.onBluetoothEnable(enable)
    }

    override fun onFromVideoEnabled(status: Boolean) {
        super.onFromVideoEnabled(status)
    }

    override fun onHeadsetStateChanged(state: Boolean) {
        super.onHeadsetStateChanged(state)
    }

    /**
     * Handles app and remote events. Most branches report to rtcMsgListener and then export a
     * status, leaving the rest of the handling to the matching onStateChanged branch.
     */
    override fun onChanged(t: RtcEvent) {
        Mloger.D("=========接收到RtcEvent    $t")
        when (t.event) {
            RtcEventEnum.ON_CALLER_CANCEL -> {
                Mloger.d("收到 Caller 取消通话")
                mTimerManger?.resetTimer()
                // Only the callee reports the cancel, and it passes the event's sendTime. Both
                // sides export RTC_CANCELED.
                if (!RtcStarer.isCaller) {
                    RtcStarer.rtcMsgListener?.cancelRtc(mPeerConnection.chatId,mPeerConnection.isCaller,
                        RtcStarer.room,RtcStarer.curRtcType.type,RtcStarer.callType,t.sendTime,mPeerConnection.entrance)
                }
                mRtcChat?.exportStatus(RtcStatus.RTC_CANCELED)
            }
            RtcEventEnum.ON_REMOTE_JOIN_ROOM -> {
                Mloger.d("收到 对方已经 加入房间${isCallerStr()}")
                mIsRemoteInRoom.set(true)
                tryNextToConnected()
            }
            // A match, or the callee accepting, makes this side start the call with startCall,
            // while the callee side joins through acceptCall in onStateChanged.
            RtcEventEnum.ON_RTC_MATCH, RtcEventEnum.ON_CALLEE_ACCEPT -> {
                Mloger.d("收到 Callee 接收邀请")
                mRtcChat?.exportStatus(RtcStatus.RTC_CONNECTING)
                RtcStarer.stopRing()
                mRtcChat?.startCall(BeanRoomInfo(mPeerConnection.room, mPeerConnection.token))
            }
            RtcEventEnum.ON_CALLEE_BUSY_LINE -> {
                Mloger.d("收到 Callee 忙线中")
                RtcStarer.rtcMsgListener?.onRtcBusyLine(RtcStarer.chatId,RtcStarer.isCaller,RtcStarer.room,RtcStarer.curRtcType.type,RtcStarer.callType,mPeerConnection.entrance)
                mRtcChat?.exportStatus(RtcStatus.CALLEE_BUSY)
                mTimerManger?.resetTimer()
            }
            RtcEventEnum.ON_CALLEE_REFUSE -> {
                Mloger.d("收到 Callee 拒绝邀请")
                mTimerManger?.resetTimer()
                RtcStarer.rtcMsgListener?.onCalleeRefuseRtc(mPeerConnection,RtcStarer.curRtcType.type,RtcStarer.callType)
                mRtcChat?.exportStatus(RtcStatus.CALLEE_REFUSED)
            }
            // The remote side ended the call, so it is reported with false as the second argument,
            // the opposite of the local HANGUP_RTC report.
            RtcEventEnum.ON_RTC_END -> {
                Mloger.d("收到 通话结束 ${isCallerStr()}")
                RtcStarer.rtcMsgListener?.onRtcEnd(mPeerConnection.chatId, false, mPeerConnection.isCaller, mTimerManger?.getCurrentTimer() ?: 0L,0L,mPeerConnection.rtcType, mPeerConnection.callType, mPeerConnection.room, entrance = mPeerConnection.entrance)
                mRtcChat?.exportStatus(RtcStatus.RTC_END)
                endRtc(true)
            }
            RtcEventEnum.ON_CALLEE_RING -> {
                Mloger.d("收到 Callee 为响铃")
                // Only the caller exports CALLER_WAITING on a ring notice. A silent notice exports
                // it for either side and shows the muted hint only when the call is not video.
                if (mPeerConnection.isCaller) {
                    mRtcChat?.exportStatus(RtcStatus.CALLER_WAITING)
                }
            }
            RtcEventEnum.ON_CALLEE_SILENT -> {
                Mloger.d("收到 Callee 为静音")
                mRtcChat?.exportStatus(RtcStatus.CALLER_WAITING)
                if (RtcStarer.curRtcType != RTCType.VIDEO) {
                    RtcStarer.showToastStatusHint(StringUtils.getString(R.string.rtc_ui_callee_has_muted))
                }
            }
            // Picks the exit by state: a connected call hangs up, an unconnected caller cancels,
            // and an unconnected callee refuses. endRtc is then called directly.
            RtcEventEnum.ON_RTC_INTERRUPTED -> {
                Mloger.d("收到 通话被中断${isCallerStr()}")
                RtcStarer.rtcMsgListener?.interruptByOtherApp(mPeerConnection.chatId,
                    mPeerConnection.isVoiceRtc)
                if (mPeerConnection.curStatus == RtcStatus.RTC_CONNECTED) {
                    mRtcChat?.exportStatus(RtcStatus.HANGUP_RTC)
                }else {
                    if (mPeerConnection.isCaller) {
                        mRtcChat?.exportStatus(RtcStatus.CANCEL_RTC)
                    }else {
                        mRtcChat?.exportStatus(RtcStatus.REFUSE_RTC)
                    }
                }
                endRtc(true)
            }
            RtcEventEnum.ON_RTC_ERROR -> {
                mRtcChat?.exportStatus(RtcStatus.RTC_ERROR_TRIGGER)
            }
            // Closes both match screens, then shows the low-energy or the low-balance hint
            // depending on isInEnergyRtc.
            RtcEventEnum.ON_RTC_NO_MONEY -> {
                AppManager.getInstance().finishActivity(VoiceMatchActivity::class.java)
                AppManager.getInstance().finishActivity(VideoMatchActivity::class.java)
                RtcStarer.showToastStatusHint(if (RtcStarer.isInEnergyRtc) "能量不足，快去使用罗盘充能吧~" else "当前余额不足，通话结束")
                // Captured before the teardown calls below run, and then used to decide whether to
                // show the recharge dialog.
                val wasMatch = RtcStarer.isInMatchRtc
                RtcStarer.rtcMsgListener?.onRtcEnd(mPeerConnection.chatId, false, mPeerConnection.isCaller, mTimerManger?.getCurrentTimer() ?: 0L,0L,mPeerConnection.rtcType, mPeerConnection.callType, mPeerConnection.room, entrance = mPeerConnection.entrance)
                mRtcChat?.exportStatus(RtcStatus.RTC_END)
                endRtc(true)
                // 匹配通话余额不足时，在非通话/匹配页面弹出充值弹窗
                if (wasMatch && !RtcStarer.isInEnergyRtc) {
                    // After 1 s, opens the recharge dialog on the first activity that is neither a
                    // match screen nor a call screen, passing the event's code. If no such
                    // activity exists, nothing is shown.
                    mLaunch(mMain) {
                        mDelay(1000)
                        val activity = ActivityUtils.getActivityList()
                            .find { it !is VoiceMatchActivity && it !is VideoMatchActivity && it !is VoiceCallActivity && it !is VideoCallActivity }
                        if (activity != null) {
                            AroHelper.Mine.walletProvider.showRechargeWithCodeDialog(activity, RechargeDialogSource.rds_match_voice, t.code)
                        }
                    }
                }
            }
            // A violation ends the call like a remote end and then shows the close dialog. A
            // warning only shows the warn dialog and keeps the call going.
            RtcEventEnum.ON_RTC_VIOLATION -> {
                RtcStarer.rtcMsgListener?.onRtcEnd(mPeerConnection.chatId, false, mPeerConnection.isCaller, mTimerManger?.getCurrentTimer() ?: 0L,0L,mPeerConnection.rtcType, mPeerConnection.callType, mPeerConnection.room, entrance = mPeerConnection.entrance)
                mRtcChat?.exportStatus(RtcStatus.RTC_END)
                endRtc(true)
                ViolationDialogHelper.getInstance().showCloseDialog()
            }
            RtcEventEnum.ON_RTC_VIOLATION_WARN -> {
                ViolationDialogHelper.getInstance().showWarnDialog()
            }

            else -> {}
        }
    }

    /**
     * Call timer ticks are received but nothing is done with them here.
     */
    override fun onRtcChat(time: Long) {
    }
}
