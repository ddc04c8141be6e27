/*
 * Wraps an RTC engine behind the AbstractRtcChat call flow: initializeAgoraEngine picks a client,
 * creates the engine with the shared event handler, then hands off to the subclass through
 * initializeAgoraEngineNext. startCall and acceptCall join a channel, and the handler turns engine
 * callbacks into RtcStatus or RtcMinStatus exports such as in-room, bad network or hang-up.
 * Subclasses receive remote video and join events through open hooks and supply their own logging.
 * dispose tears the engine down in the background and clears the fields, so initialization can run
 * again afterwards.
 */
package com.obnetra.module.rtcui.utils.agora

import android.content.Context

import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.module.rtcui.utils.rtc.AbsRtcEngine
import com.obnetra.module.rtcui.utils.rtc.base.IRtcEngineEventHandler
import com.obnetra.module.rtcui.utils.rtc.client.AbsRtc
import com.obnetra.module.rtcui.utils.rtc.client.AgoraRtc
import com.obnetra.module.rtcui.utils.rtc.client.QttRtc
import com.obnetra.rtc.core.BeanRoomInfo
import com.obnetra.rtc.core.impl.AbstractRtcChat
import com.obnetra.rtc.core.status.RtcMinStatus
import com.obnetra.rtc.core.status.RtcStatus
import com.tencent.mars.xlog.Mloger

abstract class AgoraChat(
    val serviceType: Int
) : AbstractRtcChat() {
    /**
     * Kept alongside mRtcEngine because the engine must be destroyed through the same client that
     * created it.
     */
    private var absRtc: AbsRtc? = null

    protected var mRtcEngine: AbsRtcEngine? = null
    /**
     * Counts quality reports of 6 in a row; it is cleared by dispose and by a tx quality of 1 to
     * 4.
     */
    protected var mNetErrorCount = 0
    protected var mContext: Context? = null

    /**
     * Sdk 数据回调
     */
    private val mRtcEventHandler: IRtcEngineEventHandler =
        object : IRtcEngineEventHandler() {
            override fun onConnectionStateChanged(state: Int, reason: Int) {
                super.onConnectionStateChanged(state, reason)
                log("rtcEvent onConnectionStateChanged $state $reason")
                // Unlike the other status exports, this one is not posted to the main dispatcher
                // and runs on the callback's own thread.
                if (reason == 9) {
                    exportStatus(RtcStatus.HANGUP_RTC)
                }
            }

            override fun onError(err: Int) {
                log("错误 日志    $err")
            }

            override fun onAudioRouteChanged(routing: Int) {
                super.onAudioRouteChanged(routing)
                log("-------------------$routing")
                // Routes 0, 2 and 5 require the Bluetooth flag to be on, and any other route
                // requires it to be off; enableBluetooth is called only when the flag disagrees,
                // so an unchanged route triggers no call.
                val isEnableSpeaker = routing == 0 || routing == 2
                val isBluetooth = routing == 5
                // 路由与蓝牙开关状态不一致时同步开关
                if (isBluetooth || isEnableSpeaker) {
                    if (!getMRtcFeatureStatus().isBluetoothEnable) {
                        enableBluetooth(true)
                    }
                } else if (getMRtcFeatureStatus().isBluetoothEnable) {
                    enableBluetooth(false)
                }
            }

            override fun onUserOffline(uid: Int, reason: Int) {
                log("rtcEvent onUserOffline $uid    $reason")
                mLaunch(mMain) {
                    if (reason == 1 || reason == 0) {
                        exportStatus(RtcStatus.HANGUP_RTC)
                    }
                }

            }

            override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
                super.onJoinChannelSuccess(channel, uid, elapsed)
                log("rtcEvent 通话开始 ${MTimeUtils.getServerMillis()} 成功进入 onJoinChannelSuccess $elapsed  $uid")
                mLaunch(mMain) {
                    exportStatus(RtcStatus.RTC_IN_ROOM)
                }
            }

            override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
                super.onNetworkQuality(uid, txQuality, rxQuality)
                // The order of the checks matters: tx=5 with rx=6 only reports bad network and
                // leaves the counter unchanged. Five reports of 6 in a row hang up exactly once,
                // at a count of 5; a sixth report makes the count 6, which no longer matches.
                if (txQuality == 5 || rxQuality == 5) { //RTC 网络不好
                    mLaunch(mMain) {
                        exportMinStatus(RtcMinStatus.RTC_NET_BAD)
                    }
                } else if (txQuality == 6 || rxQuality == 6) { //连续 5 次后挂断
                    mNetErrorCount++
                    log("rtcEvent 网络错误累加 $mNetErrorCount")
                    if (mNetErrorCount == 5) {
                        mLaunch(mMain) {
                            exportStatus(RtcStatus.HANGUP_RTC)
                        }
                    }
                } else if (txQuality == 1 || txQuality == 2 || txQuality == 3 || txQuality == 4) { //RTC 网络正常
                    // Only txQuality is tested here, so tx=2 with rx=6 still takes the branch
                    // above and counts as an error.
                    mNetErrorCount = 0
                }
            }

            override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
                super.onStreamMessage(uid, streamId, data)
                log("rtcEvent onStreamMessage--$uid---$streamId---$data")
            }

            override fun onStreamMessageError(
                uid: Int,
                streamId: Int,
                error: Int,
                missed: Int,
                cached: Int
            ) {
                super.onStreamMessageError(uid, streamId, error, missed, cached)
                log("rtcEvent onStreamMessageError---$uid,$streamId,$error,$missed,$cached")
            }

            override fun onUserMuteVideo(uid: Int, muted: Boolean) {
                super.onUserMuteVideo(uid, muted)
                log("rtcEvent onUserMuteVideo---$uid,$muted")
                // The muted flag is inverted because the hook expects an enabled flag.
                onAgoraUserEnableLocalVideo(uid, !muted)
            }

            override fun onUserJoined(uid: Int, elapsed: Int) {
                super.onUserJoined(uid, elapsed)
                onAgoraUserJoined(uid, elapsed)
            }
        }

    /**
     * 初始化 RTC 引擎
     */
    open fun initializeAgoraEngine() {
        // Returns early when an engine already exists, so repeated calls keep the first engine
        // until dispose clears it.
        if (null != mRtcEngine) {
            return
        }
        try {
            Mloger.d("============$serviceType     ${this.javaClass.toString()}    ${AgoraVoiceChat::class.java.toString()}")
            // javaClass equality matches only an exact AgoraVoiceChat instance, so a subclass of
            // it with serviceType 2 still gets AgoraRtc.
            absRtc = if (serviceType == 2 && this.javaClass == AgoraVoiceChat::class.java) QttRtc() else AgoraRtc()
            mRtcEngine = absRtc?.create(mRtcEventHandler)
            // RTC普通通话的模式
            mRtcEngine?.setChannelProfile(0)
            initializeAgoraEngineNext()
        } catch (e: Exception) {
            // Any failure, including one thrown by initializeAgoraEngineNext, is only logged, so
            // mRtcEngine may already be set even though setup did not finish.
            Mloger.printErrStackTrace(e, "RTC 初始化异常  $serviceType")
        }
    }

    abstract fun initializeAgoraEngineNext()

    override  fun startCall(room: BeanRoomInfo) {
        log("  startCall  ${room.channel}   ${room.token}")
        // Success is reported asynchronously through onJoinChannelSuccess, which exports
        // RTC_IN_ROOM. If the engine was never created, the call silently does nothing.
        mRtcEngine?.joinChannel(room.token, room.channel, "Extra Optional Data", UserInfoUtils.getInstance().userId.toInt())
    }

    override  fun acceptCall(room: BeanRoomInfo) {
        log("  acceptCall   ${room.token}   ${room.channel}")
        mRtcEngine?.joinChannel(
            room.token, room.channel, "Extra Optional Data",
            UserInfoUtils.getInstance().userId.toInt()
        )
    }

    override fun previewLocal() {
        log("  previewLocal")
    }

    override fun changeEnableSpeaker(change: Boolean) {
        mLaunch {
            mDelay(100)
            // The 100 ms wait lets the engine settle before the current speakerphone state is read
            // for the log.
            log("------------通道--------------${change}    ${mRtcEngine?.isSpeakerphoneEnabled.toString()}")
        }
    }


    /**
     * 远端用户视频开关变化
     */
    open fun onAgoraUserEnableLocalVideo(uid: Int, enabled: Boolean) {}

    open fun onAgoraUserJoined(uid: Int, elapsed: Int) {}

    /**
     * Does nothing by default; every log call in this class goes through this method, so nothing
     * is written unless a subclass overrides it.
     */
    open fun log(msg: String) {}

    override fun dispose() {
        super.dispose()
        log("释放")
        // The engine and client are captured before the fields are cleared, so the background
        // destroy still targets the old engine even if a new one is created in the meantime.
        val engine = mRtcEngine
        val rtc = absRtc
        mLaunch {
            try {
                rtc?.destroy(engine)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // Clearing the field makes the next initializeAgoraEngine call build a fresh engine
        // instead of returning early.
        mRtcEngine = null

        mNetErrorCount = 0
    }

}
