/*
 * Plays one IMediaSource at a time and reports each playback step back to that source as an
 * AudioAction. prepare swaps in the new source and loads its media item. start, replay and resume
 * then play it and restart a main-thread progress loop, while pause, stop, completion and errors
 * cancel that loop. Control calls made before the first prepare do nothing, because the player is
 * only built there.
 */
package com.obnetra.audio.audio_player

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import java.io.File

/**
 * IPlayer on ExoPlayer. One player is reused for every clip; each prepare stops the clip before
 * (which hears STOP). While playing, the current position is reported to the source every 100 ms.
 * In call mode the sound goes to the earpiece (voice call stream) instead of the speaker.
 */
class MWExo2126Player : IPlayer, Player.Listener {
    private var mExoPlayer: SimpleExoPlayer? = null
    private var mSource: IMediaSource? = null
    /**
     * Read each time attributes are applied, so a mode set before the player exists takes effect
     * when player() builds it.
     */
    private var isCallInMode = false
    /**
     * Gates only the reporting inside progressTask. While this is false the loop keeps
     * rescheduling itself but sends nothing.
     */
    private var progressListening = true
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself until removeCallbacks cancels it. It reports only while the player is
     * actually playing, so a buffering stall sends nothing but keeps the loop alive. If mExoPlayer
     * is null it returns without reposting, which ends the loop.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            val player = mExoPlayer ?: return
            if (progressListening && player.isPlaying) {
                mSource?.onProgressUpdate(player.currentPosition)
            }
            handler.postDelayed(this, PROGRESS_INTERVAL)
        }
    }

    /**
     * Builds the player on first use, registering this class as its listener and applying the
     * current attributes before storing it. Every later call returns that same instance.
     */
    private fun player(): SimpleExoPlayer {
        return mExoPlayer ?: SimpleExoPlayer.Builder(Utils.getApp()).build().also {
            it.addListener(this)
            applyAudioAttributes(it)
            mExoPlayer = it
        }
    }

    private fun applyAudioAttributes(player: SimpleExoPlayer) {
        val attributes = AudioAttributes.Builder()
            .setUsage(if (isCallInMode) C.USAGE_VOICE_COMMUNICATION else C.USAGE_MEDIA)
            .setContentType(if (isCallInMode) C.CONTENT_TYPE_SPEECH else C.CONTENT_TYPE_MUSIC)
            .build()
        // Passing false means ExoPlayer does not handle audio focus for these attributes.
        player.setAudioAttributes(attributes, false)
    }

    override fun prepare(source: IMediaSource) {
        val last = mSource
        val lastState = mExoPlayer?.playbackState
        // Only a previous source that is ready or buffering is stopped and told STOP. An idle or
        // ended one is replaced without any action being sent.
        if (last != null && (lastState == Player.STATE_READY || lastState == Player.STATE_BUFFERING)) {
            mExoPlayer?.stop()
            last.onAction(AudioAction.STOP)
        }
        mSource = source
        val file = source.prepare()
        // A non-empty local file from source.prepare() is used first. Otherwise the string from
        // getPath() is parsed as a uri.
        val uri = if (file != IMediaSource.EMPTY_FILE && file.path.isNotEmpty()) {
            Uri.fromFile(File(file.path))
        } else {
            Uri.parse(source.getPath())
        }
        val player = player()
        player.setMediaItem(MediaItem.fromUri(uri))
        player.prepare()
    }

    override fun start() {
        val player = mExoPlayer ?: return
        // Unlike resume, start always plays from position 0.
        player.seekTo(0)
        player.playWhenReady = true
        mSource?.onAction(AudioAction.START)
        // Removing the task before posting keeps a single progress loop, even when start is called
        // repeatedly.
        handler.removeCallbacks(progressTask)
        handler.post(progressTask)
    }

    override fun stop() {
        val player = mExoPlayer ?: return
        player.stop()
        handler.removeCallbacks(progressTask)
        mSource?.onAction(AudioAction.STOP)
    }

    override fun replay() {
        val player = mExoPlayer ?: return
        player.seekTo(0)
        player.playWhenReady = true
        mSource?.onAction(AudioAction.REPLAY)
        handler.removeCallbacks(progressTask)
        handler.post(progressTask)
    }

    override fun resume() {
        val player = mExoPlayer ?: return
        player.playWhenReady = true
        mSource?.onAction(AudioAction.RESUME)
        handler.removeCallbacks(progressTask)
        handler.post(progressTask)
    }

    override fun pause() {
        val player = mExoPlayer ?: return
        player.playWhenReady = false
        handler.removeCallbacks(progressTask)
        mSource?.onAction(AudioAction.PAUSE)
    }

    /**
     * Moves the position without changing the play state and sends no action to the source.
     */
    override fun seekTo(milliSeconds: Long) {
        mExoPlayer?.seekTo(milliSeconds)
    }

    override fun isNowPlaying(path: String): Boolean {
        // True only while ExoPlayer is playing and the current source's getPath() equals path. A
        // paused or buffering clip with the same path gives false.
        return mExoPlayer?.isPlaying == true && mSource?.getPath() == path
    }

    override fun getExoPlayer(): SimpleExoPlayer? = mExoPlayer

    override fun changePlayMode(isCallInMode: Boolean) {
        this.isCallInMode = isCallInMode
        // A built player gets the new attributes at once; otherwise player() applies them when it
        // creates the player.
        mExoPlayer?.let { applyAudioAttributes(it) }
    }

    override fun removeExoProgressListener() {
        progressListening = false
    }

    override fun addExoProgressListener() {
        progressListening = true
    }

    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_ENDED) {
            handler.removeCallbacks(progressTask)
            // Clearing playWhenReady at the end means start, replay or resume must set it again
            // before anything plays.
            mExoPlayer?.playWhenReady = false
            mSource?.onAction(AudioAction.COMPLETE)
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        handler.removeCallbacks(progressTask)
        // Sends the ExoPlaybackException type, 0 as the second value, and empty text when the
        // exception has no message.
        mSource?.error(error.type, 0, error.message ?: "")
    }

    companion object {
        private const val PROGRESS_INTERVAL = 100L
    }
}
