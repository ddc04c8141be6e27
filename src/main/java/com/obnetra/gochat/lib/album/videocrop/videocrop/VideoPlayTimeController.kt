/*
 * Keeps playback looping inside a chosen time window by polling the player on a Handler. start
 * schedules the first check after 500 ms, and each check reschedules itself every 20 ms until stop
 * clears the queue. Each tick also runs the caller's callback.
 */
package com.obnetra.gochat.lib.album.videocrop.videocrop

import android.os.Handler

import com.obnetra.gochat.lib.album.videocrop.videocrop.player.AndroidVideoPlayer

class VideoPlayTimeController(private val player: AndroidVideoPlayer, private val otherTimerCheck: () -> Unit) {
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var handler: Handler = Handler()

    fun setPlayTimeRange(start: Long? = null, end: Long? = null) {
        if (start != null) startTime = start
        if (end != null) endTime = end
    }

    fun start() {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ checkPlayPositionInRange() }, 500)
    }

     private fun checkPlayPositionInRange() {
        // An unset end of 0, or an end before the start, falls back to the full duration.
        if (endTime==0L || endTime < startTime) endTime = player.duration
        if (player.playerCurrentPosition > endTime) {
            val startAt = startTime
            player.seekToPosition(if (startAt==0L) 1 else startAt)
            player.start()
        }

        otherTimerCheck()

        handler.postDelayed({ checkPlayPositionInRange() }, 20)
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
    }

    fun onMediaPlayerCompletion() {
        player.seekToPosition(startTime)
        player.start()
    }
}
