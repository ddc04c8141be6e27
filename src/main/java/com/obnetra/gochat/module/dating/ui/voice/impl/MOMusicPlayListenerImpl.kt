/*
 * Forwards each music-player command to the RTC client that VoiceChatHelper currently holds,
 * logging it first; when no client exists every command is skipped and progress reads 0.
 */
package com.obnetra.gochat.module.dating.ui.voice.impl

import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.utils.voice.rtc.RTCClient
import com.tencent.mars.xlog.Mloger
import com.valtador.lib.music.listener.IMusicPlayListener

class MOMusicPlayListenerImpl : IMusicPlayListener {

    override fun play(path: String, startPos: Int) {
        Mloger.d("播放  " + path)
        agoraClient?.startAudio(
            path, startPos
        )
    }

    override fun resume() {
        Mloger.d("继续播放 resume  ")
        agoraClient?.resumeAudio()
    }

    override fun pause() {
        Mloger.d("暂停")
        agoraClient?.pauseAudio()
    }

    override fun onGetPlayProgress(): Int {
        return agoraClient?.getAudioMixingCurrentPosition() ?: 0
    }

    override fun changeVolume(progress: Int, isInit: Boolean) {
        Mloger.d("设置音量  " + progress + "   " + isInit)

        // A user volume change, not the initial one, made while the room speaker is muted first
        // calls updateRoomSpeaker.
        if (VoiceChatHelper.instance.isSpeakerMute && !isInit) {
            VoiceChatHelper.instance.updateRoomSpeaker()
        }

        agoraClient?.setVolume(progress)
    }

    override fun setMusicMixingPosition(pro: Int) {
        Mloger.d("调节进度  " + pro)
        agoraClient?.setMusicMixingPosition(pro)
    }

    override fun stop() {
        Mloger.d("停止播放  ")
        agoraClient?.stopAudioMixing()
    }

    /**
     * Fetched anew on each access, so commands always reach the current client rather than a
     * cached one.
     */
    private val agoraClient: RTCClient?
        get() = VoiceChatHelper.instance.getAgoraClient()
}
