/*
 * Wraps a voice RTC engine: the constructor picks AgoraRtc or QttRtc, creates the engine with the
 * event handler below, and the public methods forward to mRtcEngine. Most calls use safe calls, so
 * they do nothing before creation or after onDestroy; joinChannel and switchChannel need a live
 * engine. Volume callbacks are sent into a conflated channel that a coroutine started in init
 * drains, and it reports speaking state to IAgoraListener. onDestroy tears down the engine, the
 * channel and the listener.
 */
package com.obnetra.gochat.module.dating.utils.voice.rtc

import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatUtils
import com.obnetra.module.rtcui.utils.rtc.AbsRtcEngine
import com.obnetra.module.rtcui.utils.rtc.base.IRtcEngineEventHandler
import com.obnetra.module.rtcui.utils.rtc.client.AbsRtc
import com.obnetra.module.rtcui.utils.rtc.client.AgoraRtc
import com.obnetra.module.rtcui.utils.rtc.client.QttRtc
import com.tencent.mars.xlog.Mloger
import com.valtador.lib.music.utils.MusicHelper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay

/**
 * A serviceType of 1 selects AgoraRtc; any other value, including null, selects QttRtc.
 * isUseLegacyMode is applied once the engine exists.
 */
class RTCClient(val serviceType: Int? = 1, val isUseLegacyMode: Boolean) {
    private var absRtc: AbsRtc? = null
    private var iListener: IAgoraListener? = null
    fun setAgoraListener(listener: IAgoraListener) {
        this.iListener = listener
    }

    private fun initializeAgoraEngine() {
        // Creation runs only once while an engine is held.
        if (mRtcEngine != null) return
        try {
            absRtc = if (serviceType == 1) AgoraRtc() else QttRtc()
            mRtcEngine = absRtc?.create(mRtcEventHandler)
            mRtcEngine?.setChannelProfile(1)
            // Volume indication is what makes onAudioVolumeIndication fire and feed the channel
            // consumed in init.
            mRtcEngine?.enableAudioVolumeIndication(600, 3, true)
            absRtc?.useLegacyMode(mRtcEngine, isUseLegacyMode)
        } catch (e: Exception) {
            Mloger.printErrStackTrace(e, "声网")
        }
    }

    fun changeMic(isUp: Boolean) {
        // role 1 = on mic, role 2 = off mic
        setClientRole(if (isUp) 1 else 2)
    }

    /**
     * Unmuting restores remote playback to 100 but sets mixing playout to MusicHelper's current
     * player volume, so the music level is kept instead of being reset.
     */
    fun setPlaybackSignal(mute: Boolean) {
        if (mute) {
            mRtcEngine?.adjustPlaybackSignalVolume(0)
            mRtcEngine?.adjustAudioMixingPlayoutVolume(0)
        } else {
            mRtcEngine?.adjustPlaybackSignalVolume(100)
            mRtcEngine?.adjustAudioMixingPlayoutVolume(MusicHelper.getNowPlayerVolume())
        }
    }

    fun setEnableSpeakerphone() {
        mRtcEngine?.setEnableSpeakerphone(true)
    }

    /**
     * Enabling silences the microphone by setting the recording volume to 0;
     * muteLocalAudioStreamForGame stops the stream itself instead.
     */
    fun muteLocalAudioStream(enable: Boolean) {
        mRtcEngine?.adjustRecordingSignalVolume(if (enable) 0 else 100)
    }

    fun muteLocalAudioStreamForGame(enable: Boolean) {
        mRtcEngine?.muteLocalAudioStream(enable)
    }

    private fun setClientRole(role: Int = 2) {
        Mloger.d("setClientRole $role")
        // For role 1, checkPermission gets the same action for both callbacks, so the role is set
        // whichever path is taken.
        if (role == 1) {
            VoiceChatUtils.checkPermission(ActivityUtils.getTopActivity(), {
                mRtcEngine?.setClientRole(role)
            }, {
                mRtcEngine?.setClientRole(role)
            })
        } else
            mRtcEngine?.setClientRole(role)
    }

    fun joinChannel(token: String, roomName: String, userId: Int) {
        // The !! throws if the engine was never created or onDestroy already ran.
        mRtcEngine!!.setAudioProfile(
            0,
            0
        )
        mRtcEngine!!.joinChannel(token, roomName, "Extra Optional Data", userId)
    }

    fun switchChannel(token: String, roomName: String) {
        mRtcEngine!!.switchChannel(token, roomName)
    }

    fun leaveChannel() {
        mRtcEngine?.leaveChannel()
    }

    private var mRtcEngine: AbsRtcEngine? = null

    /** Event handler registered into RTC engine for RTC callbacks. */
    private val mRtcEventHandler: IRtcEngineEventHandler =
        object : IRtcEngineEventHandler() {
            override fun onConnectionStateChanged(state: Int, reason: Int) {
                super.onConnectionStateChanged(state, reason)
                Mloger.e("rtcEvent onConnectionStateChanged $state $reason")
            }

            override fun onAudioVolumeIndication(
                speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?,
                totalVolume: Int
            ) {
                // Null or empty speaker arrays are dropped. A send while the channel is still null
                // is also dropped.
                mLaunch {
                    if (speakers != null && speakers.isNotEmpty()) {
                        channel?.send(speakers)
                    }
                }
            }

            override fun onAudioMixingStateChanged(state: Int, reason: Int) {
                super.onAudioMixingStateChanged(state, reason)
                Mloger.e(" onAudioMixingStateChanged 音乐播放状态 $state $reason")
                if (state == 713 && reason == 723) {
                    //播完了,可以播放下一曲子
                    MusicHelper.playNextMusic()
                }
            }

            override fun onAudioRouteChanged(routing: Int) {
                super.onAudioRouteChanged(routing)
                Mloger.d("当前音频路由 $routing")
            }

            override fun onError(err: Int) {
                super.onError(err)
                Mloger.e("RTC异常    $err")
            }
        }

    /**
     * CONFLATED keeps only the newest array, so the consumer's 300 ms delay throttles listener
     * updates to the latest state.
     */
    private var channel: Channel<Array<IRtcEngineEventHandler.AudioVolumeInfo>>? = null

    init {
        initializeAgoraEngine()
        mLaunch {
            if (channel != null) return@mLaunch
            // The channel is created inside the coroutine, so indications that arrive before it
            // runs are lost.
            channel = Channel(Channel.CONFLATED)
            channel?.consumeEach { speakers ->
                if (iListener != null) {
                    val speakUids =
                        speakers.map { if (it.uid == 0) UserInfoUtils.getInstance().userId.toInt() else it.uid }
                    iListener?.onSpeakIng(speakUids, speakers.map { it.volume > 5 })
                }
                delay(300)
            }
        }
    }

    fun onDestroy() {
        // The engine is captured before mRtcEngine is cleared, so the launched destroy still
        // receives it.
        val engine = mRtcEngine
        mLaunch {
            try {
                absRtc?.destroy(engine)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Cancelling the channel ends consumeEach in the init coroutine.
        channel?.cancel()
        channel?.close()
        channel = null

        iListener = null
        mRtcEngine = null
    }

    interface IAgoraListener {
        fun onSpeakIng(uids: List<Int>, isSpeak: List<Boolean>)
    }


    fun startAudio(path: String, startPos: Int) {
        // This runs inside mLaunch, so the call returns before mixing starts at startPos.
        mLaunch {
            mRtcEngine?.startAudioMixing(path, false, false, 1, startPos)
        }
    }

    fun resumeAudio() {
        mLaunch {
            mRtcEngine?.resumeAudioMixing()
        }
    }

    fun pauseAudio() {
        mLaunch {
            mRtcEngine?.pauseAudioMixing()
        }
    }

    fun getAudioMixingCurrentPosition(): Int {
        // Returns 0 when there is no engine.
        return mRtcEngine?.getAudioMixingCurrentPosition() ?: 0
    }

    fun setVolume(progress: Int) {

        mRtcEngine?.adjustAudioMixingVolume(progress)

    }

    fun setMusicMixingPosition(pos: Int) {
        mRtcEngine?.setAudioMixingPosition(pos)
    }

    fun stopAudioMixing(){
        mLaunch {
            mRtcEngine?.stopAudioMixing()
        }
    }
    fun muteRemoteAudioStream(uid:Int,mute:Boolean){
        mRtcEngine?.muteRemoteAudioStream(uid,mute)
    }
}
