/*
 * Plays the bundled play_completed.mp3 asset once, with this singleton acting as its own ExoPlayer
 * listener. On first use, play builds and prepares the player; if the player already exists, play
 * rewinds it to the start. Play then sets playWhenReady so playback begins once the player is
 * ready. When playback reaches STATE_ENDED, the listener releases the player and nulls it, so the
 * next play builds a fresh one.
 */
package com.obnetra.audio.audio_player

import android.net.Uri
import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

object MWEndPlayer : Player.EventListener {
    private var mExoPlayer: SimpleExoPlayer? = null

    fun play() {
        init()

        mExoPlayer?.playWhenReady = true

    }

    private fun init() {

        if (mExoPlayer == null) {
            mExoPlayer = SimpleExoPlayer.Builder(Utils.getApp()).setTrackSelector(DefaultTrackSelector(Utils.getApp())).build()
            mExoPlayer?.addListener(this)
            // The second argument is the user-agent string for the data source factory.
            var dataSourceFactory = DefaultDataSourceFactory(Utils.getApp(), "audio/mpeg")
            var mediaSource: MediaSource
            var concatenatingMediaSource = ConcatenatingMediaSource()
            mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.parse("asset:///play_completed.mp3")))
            concatenatingMediaSource.addMediaSource(mediaSource)
            mExoPlayer?.prepare(concatenatingMediaSource)
        } else if (mExoPlayer != null) {
            mExoPlayer?.seekTo(0)
        }
    }


    fun release() {
        mExoPlayer?.playWhenReady = false
        // stop(true) resets the player and drops its media before release frees it. Nulling the
        // field lets init rebuild the player.
        mExoPlayer?.stop(true)
        mExoPlayer?.release()
        mExoPlayer = null
    }
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            MWEndPlayer.release()
        }
    }
}
