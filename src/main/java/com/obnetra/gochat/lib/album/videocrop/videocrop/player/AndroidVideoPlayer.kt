/*
 * Keeps one MediaPlayer tied to the given SurfaceView, plus a prepared flag that gates duration,
 * position, playing state and seeking, so early queries return 0 and early seeks do nothing.
 * initPlayer must run first: it creates the player and attaches or detaches its display as the
 * surface comes and goes. setupPlayer loads a file and prepares it in the background; playback
 * then starts on its own unless pause came in between. After releasePlayer, every call is a no-op
 * until initPlayer runs again.
 */
package com.obnetra.gochat.lib.album.videocrop.videocrop.player

import android.media.MediaPlayer
import android.os.Build
import android.view.SurfaceHolder
import android.view.SurfaceView

/**
 * MediaPlayer on the crop screen's SurfaceView. setupPlayer may come before the surface exists;
 * the video is then shown once it does. Positions and lengths are in ms.
 */
class AndroidVideoPlayer(private val surfaceView: SurfaceView) {
    private var mediaPlayer: MediaPlayer? = null
    private var completionListener: (() -> Unit)? = null
    private var prepared = false
    private var startWhenPrepared = false

    val duration: Long
        get() = if (prepared) (mediaPlayer?.duration ?: 0).toLong() else 0L

    val playerCurrentPosition: Int
        get() = if (prepared) mediaPlayer?.currentPosition ?: 0 else 0

    val isPlaying: Boolean
        get() = prepared && mediaPlayer?.isPlaying == true

    fun initPlayer() {
        val player = MediaPlayer()
        player.setOnPreparedListener {
            prepared = true
            // The flag is read when preparation ends, so the last start or pause call made in the
            // meantime decides.
            if (startWhenPrepared) it.start()
        }
        player.setOnCompletionListener { completionListener?.invoke() }
        mediaPlayer = player
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                mediaPlayer?.setDisplay(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                mediaPlayer?.setDisplay(null)
            }
        })
    }

    fun setupPlayer(path: String) {
        val player = mediaPlayer ?: return
        // Cleared before reset, so duration and position read 0 during the new preparation instead
        // of touching the old state.
        prepared = false
        player.reset()
        player.setDataSource(path)
        if (surfaceView.holder.surface?.isValid == true) player.setDisplay(surfaceView.holder)
        startWhenPrepared = true
        player.prepareAsync()
    }

    fun setCompletionListener(listener: () -> Unit) {
        completionListener = listener
    }

    fun start() {
        startWhenPrepared = true
        if (prepared) mediaPlayer?.start()
    }

    fun pause() {
        startWhenPrepared = false
        if (prepared && mediaPlayer?.isPlaying == true) mediaPlayer?.pause()
    }

    fun seekToPosition(position: Long) {
        if (!prepared) return
        val player = mediaPlayer ?: return
        // SEEK_CLOSEST (API 26) lands on the exact frame; the older seekTo(int) truncates the
        // position to int and seeks to the previous sync frame.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            player.seekTo(position, MediaPlayer.SEEK_CLOSEST)
        } else {
            player.seekTo(position.toInt())
        }
    }

    fun obtainVideoWidth(): Int = mediaPlayer?.videoWidth ?: 0

    fun obtainVideoHeight(): Int = mediaPlayer?.videoHeight ?: 0

    fun releasePlayer() {
        prepared = false
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
