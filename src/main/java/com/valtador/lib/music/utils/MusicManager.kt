/*
 * Plays a locally cached music list through an injected IMusicPlayListener, and keeps the current
 * track md5, position, play state and mode in one lazily created shared instance. Playback starts
 * go through startPlay. It needs an authenticated socket and an owner-or-manager check, then hands
 * the cached file path to the listener, posts now-playing and status events and starts a progress
 * poll. next, last and playNext walk randomList when the mode is 3 and musicList otherwise.
 * refreshMusicList must run whenever the cache changes, so that both lists and nowPlayMd5 stay
 * consistent.
 */
package com.valtador.lib.music.utils

import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.utils.MTimerTask
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.model.MSocketConnectState
import com.tencent.mars.xlog.Mloger
import com.valtador.lib.music.R
import com.valtador.lib.music.bean.BeanMusic
import com.valtador.lib.music.listener.IMusicPlayListener

class MusicManager {

    companion object {

        /**
         * Renaming the JVM getter keeps it from clashing with getInstance() below.
         */
        @get:JvmName("instanceValue")
        val instance: MusicManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MusicManager() }

        @JvmStatic
        fun getInstance(): MusicManager = instance
    }

    //正在播放的歌曲md5
    var nowPlayMd5: String = ""

    //正在播放的歌曲进度
    var nowPlayPos: Int = 0

    //播放状态 1 播放 2 暂停 3 停止
    var playState: Int = 3

    //播放模式 1 顺序 2 单曲循环 3 随机
    var playMode: Int = 1

    //是否展示播放器
    var isShowPlayer: Boolean = false

    var musicListener: IMusicPlayListener? = null
    private var timeTask: MTimerTask? = null
    private val musicList = mutableListOf<BeanMusic>()
    private val randomList = mutableListOf<BeanMusic>()
    /**
     * Changed only through setVolume, which passes it to the listener but does not save it to
     * MusicCacheUtils.
     */
    var volumePro = 100
        private set

    val isPlaying: Boolean
        get() = playState == 1

    fun init() {
        playMode = MusicCacheUtils.getMusicMode()
        volumePro = MusicCacheUtils.getMusicVolume()
        setVolume(volumePro, true)
        refreshMusicList()
        // Picks the head of whichever list the saved mode makes active, or an empty string if
        // nothing is cached.
        nowPlayMd5 = getFirstMusic().firstOrNull()?.md5 ?: ""
    }

    /**
     * Searches musicList only, so this is null when nowPlayMd5 is empty or no longer in the list.
     */
    val nowPlayMusic: BeanMusic? get() {
        try {
            return musicList.firstOrNull { it.md5 == nowPlayMd5 }
        } catch (e: Exception) {
            Mloger.e("getNowPlayMusic error ${e.message}")
        }
        return null
    }

    fun play(md5: String): Boolean {
        return startPlay(md5, true, 0)
    }

    /**
     * A user who is not owner or manager is refused, but if music is already playing the chosen
     * md5 is recorded, playback stops and that track is posted. The next play() then starts it
     * from position 0. isList is true only for an explicit pick, so in random mode only a pick
     * reshuffles.
     */
    private fun startPlay(md5: String, isList: Boolean, pos: Int): Boolean {
        if (!isSocketConnect()) return false
        if (!ProHelper.dating.checkIsOwnerOrManager()) {
            toastLong(R.string.muisc_play_tips)
            if (isPlaying) {
                nowPlayMd5 = md5
                stop()
                MusicEventHelper.nowPlayMusicEvent().postValue(musicList.firstOrNull { it.md5 == md5 })
            }
            return false
        }
        nowPlayMd5 = md5
        playState = 1
        musicListener?.play(MusicCacheUtils.getCacheMusicPath(md5), pos)
        nowPlayPos = pos
        MusicEventHelper.nowPlayMusicEvent().postValue(musicList.firstOrNull { it.md5 == md5 })
        MusicEventHelper.nowPlayStatusEvent().postValue(Any())
        onProgressListener()
        if (isList) {
            if (playMode == 3) {
                refreshRandomList()
            }
        }
        return true
    }

    /**
     * Reuses one MTimerTask and copies the listener's progress into nowPlayPos on each tick,
     * falling back to 0 without a listener. pause, stop and reset cancel it.
     */
    private fun onProgressListener() {
        if (timeTask == null) {
            timeTask = MTimerTask()
        }
        timeTask?.interval(1000, 1000) {
            nowPlayPos = musicListener?.onGetPlayProgress() ?: 0
            MusicEventHelper.nowPlayMusicTimeEvent().postValue(nowPlayPos)
        }
    }

    fun resume(): Boolean {
        if (!ProHelper.dating.checkIsOwnerOrManager()) {
            toastLong(R.string.muisc_play_tips)
            return false
        }
        playState = 1
        MusicEventHelper.nowPlayStatusEvent().postValue(Any())
        musicListener?.resume()
        onProgressListener()
        return true
    }

    fun pause() {
        playState = 2
        MusicEventHelper.nowPlayStatusEvent().postValue(Any())
        musicListener?.pause()
        timeTask?.cancel()
    }

    /**
     * Clears the position and posts 0, so a later play() restarts the track from the start.
     */
    fun stop(isClearPos: Boolean = true) {
        playState = 3
        timeTask?.cancel()
        MusicEventHelper.nowPlayStatusEvent().postValue(Any())
        nowPlayPos = 0
        MusicEventHelper.nowPlayMusicTimeEvent().postValue(nowPlayPos)
        musicListener?.stop()
    }

    /**
     * Toggles the state: playing pauses and paused resumes. When stopped, it starts the selected
     * track at nowPlayPos, which setMusicMixingPosition can preset, or else the head of the active
     * list.
     */
    fun play(): Boolean {
        if (!isSocketConnect()) return false
        if (isPlaying) {
            pause()
            return true
        } else if (playState == 2) {
            return resume()
        }

        if (nowPlayMd5.isNotEmpty()) {
            return startPlay(nowPlayMd5, false, nowPlayPos)
        }
        getFirstMusic().firstOrNull()?.let {
            return startPlay(it.md5, false, nowPlayPos)
        }
        return false
    }

    fun next() {
        if (!isSocketConnect()) return
        val list = if (isRandomPlay()) randomList else musicList
        if (list.isEmpty()) return
        // A missing md5 gives -1, so list[0] plays. The last index also wraps to -1: with 3
        // tracks, index 2 becomes -1 and list[0] plays.
        var index = list.indexOfFirst { it.md5 == nowPlayMd5 }
        if (index >= list.size - 1) index = -1
        startPlay(list[index + 1].md5, false, 0)
    }

    fun last() {
        if (!isSocketConnect()) return
        val list = if (isRandomPlay()) randomList else musicList
        if (list.isEmpty()) return
        // A missing md5 (-1) or the first index (0) maps to size, so the last track plays: with 3
        // tracks, index 0 becomes 3 and list[2] plays.
        val index = list.indexOfFirst { it.md5 == nowPlayMd5 }.let {
            if (it <= 0) list.size else it
        }
        startPlay(list[index - 1].md5, false, 0)
    }


    private fun isRandomPlay(): Boolean {
        return playMode == 3
    }

    fun refreshMusicList() {
        musicList.clear()
        musicList.addAll(MusicCacheUtils.getMusicList())
        if (isRandomPlay()) {
            // Keeps the existing shuffle order: tracks no longer cached are dropped, and only new
            // tracks are shuffled and appended at the end.
            randomList.removeAll { ran -> musicList.none { it.md5 == ran.md5 } }
            val collection = ArrayList<BeanMusic>()
            musicList.forEach {
                if (randomList.none { ran -> it.md5 == ran.md5 }) {
                    collection.add(it)
                }
            }
            if (collection.isNotEmpty()) {
                randomList.addAll(collection.shuffled())
            }
        }
        // If the current track was removed, playback stops and the head of the active list is
        // selected instead.
        if (nowPlayMd5.isNotEmpty()) {
            val playMusic = musicList.firstOrNull { it.md5 == nowPlayMd5 }
            if (playMusic == null) {
                stop()
                val list = getFirstMusic()
                nowPlayMd5 = list.firstOrNull()?.md5 ?: ""
                nowPlayPos = 0
                MusicEventHelper.nowPlayMusicEvent().postValue(list.firstOrNull())
                return
            }
        }
        if (nowPlayMd5.isEmpty()) {
            val list = getFirstMusic()
            nowPlayMd5 = list.firstOrNull()?.md5 ?: ""
            nowPlayPos = 0
            MusicEventHelper.nowPlayMusicEvent().postValue(list.firstOrNull())
        }
    }

    /**
     * Returns the whole active list, not one track; callers take firstOrNull.
     */
    private fun getFirstMusic(): List<BeanMusic> {
        return if (isRandomPlay()) randomList else musicList
    }

    /**
     * Leaves playMode, volume and musicListener alone, posts no events and does not call the
     * listener's stop.
     */
    fun reset() {
        nowPlayMd5 = ""
        nowPlayPos = 0
        timeTask?.cancel()
        timeTask = null
        playState = 3
        musicList.clear()
        randomList.clear()
    }

    fun setVolume(progress: Int, isInit: Boolean = false) {
        volumePro = progress
        musicListener?.changeVolume(volumePro, isInit)
    }

    /**
     * While stopped, the position is only stored for the next play(); otherwise it is forwarded to
     * the listener.
     */
    fun setMusicMixingPosition(pos: Int) {
        if (playState == 3) {
            nowPlayPos = pos
        } else {
            musicListener?.setMusicMixingPosition(pos)
        }
    }

    /**
     * Cycles 1 → 2 → 3 → 1, builds a fresh shuffle on entering random mode and saves the new mode.
     */
    fun setPlayModeToggle() {
        when (playMode) {
            1 -> {
                playMode = 2
            }
            2 -> {
                playMode = 3
                refreshRandomList()
            }
            3 -> {
                playMode = 1
            }
        }
        MusicCacheUtils.saveMusicMode(playMode)
    }

    /**
     * Single-loop mode replays the same track from 0; sequential and random modes both go through
     * next, which chooses the list.
     */
    fun playNext() {
        when (playMode) {
            1 -> {
                next()
            }
            2 -> {
                startPlay(nowPlayMd5, false, 0)
            }
            3 -> {
                next()
            }
        }
    }

    /**
     * Every playback start requires CONNECT_AUTH; any other state shows a network error toast.
     */
    fun isSocketConnect(): Boolean {
        if (SocketProxy.socketConnectState != MSocketConnectState.CONNECT_AUTH) {
            toastLong(com.obnetra.gochat.lib.common.R.string.network_error)
            return false
        }
        return true
    }

    private fun refreshRandomList() {
        randomList.clear()
        randomList.addAll(musicList.shuffled())
    }
}
