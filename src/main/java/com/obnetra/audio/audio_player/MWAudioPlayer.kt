/*
 * Shared facade that forwards playback calls to one lazily created IPlayer. The player is built on
 * the first prepare, so every other call made before that does nothing and getExoPlayer returns
 * null. The lazy instance is the single shared object, and Java reaches it through getInstance.
 */
package com.obnetra.audio.audio_player

import com.google.android.exoplayer2.SimpleExoPlayer

class MWAudioPlayer {
    private var mIPlayer: IPlayer? = null
    companion object {

        val SPEAKER = 0
        val MODE_IN_CALL = 1
        val HEADSET = 2
        val BLUETOOTH_HEADSET = 3
        @get:JvmName("instanceValue")
        val instance: MWAudioPlayer by lazy { MWAudioPlayer() }

        @JvmStatic
        fun getInstance(): MWAudioPlayer = instance
    }
    /**
     * changePlayMode does not read this property; it forwards its own parameter straight to the
     * player.
     */
    var isCallInMode = false
    fun prepare(source: IMediaSource) {
        if (mIPlayer == null) {

            mIPlayer = MWExo2126Player()
        }

        mIPlayer?.prepare(source)
    }

    fun start() {
        mIPlayer?.start()
    }

    fun resume() {
        mIPlayer?.resume()
    }

    fun stop() {
        mIPlayer?.stop()
    }

    fun replay() {
        mIPlayer?.replay()
    }

    fun pause() {
        mIPlayer?.pause()
    }

    fun seekTo(milliSeconds: Long) {
        mIPlayer?.seekTo(milliSeconds)
    }
    fun getExoPlayer():SimpleExoPlayer? {
       return mIPlayer?.getExoPlayer()
    }
    fun changePlayMode(isCallInMode: Boolean) {
        mIPlayer?.changePlayMode(isCallInMode)
    }

    /**
     * False for a null path or when no player exists yet.
     */
    fun isPlayingByPath(path: String?) = path != null && (mIPlayer?.isNowPlaying(path) ?: false)
    fun removeExoProgressListener() {
        mIPlayer?.removeExoProgressListener()
    }

    fun addExoProgressListener() {
        mIPlayer?.addExoProgressListener()
    }
}
