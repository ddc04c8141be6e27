/*
 * Wraps another media source and forwards its path, progress, preparation and actions to it,
 * adding screen and audio-focus handling around playback. Start and resume keep the screen on and
 * request focus. Stop, complete and pause clear the flag and give focus back. An error also stops
 * the shared player.
 */
package com.obnetra.gochat.module.message.utils

import android.view.WindowManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.obnetra.audio.audio_player.AudioAction
import com.obnetra.audio.audio_player.AudioMgr
import com.obnetra.audio.audio_player.IMediaSource
import com.obnetra.audio.audio_player.MWAudioPlayer
import java.io.File

class ChatAudioSource(val impl: IMediaSource) : IMediaSource {
    override fun getPath(): String = impl.getPath()

    override fun onProgressUpdate(progress: Long) {
        impl.onProgressUpdate(progress)
    }

    override fun prepare(): File {
        return impl.prepare()
    }

    override fun onAction(action: AudioAction) {

        when (action) {
            AudioAction.STOP,
            AudioAction.COMPLETE,
            AudioAction.PAUSE -> {
                // If no activity is on top, the flag change is skipped, but focus is still
                // released.
                ActivityUtils.getTopActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                AudioMgr.getInstance(Utils.getApp()).abondonAudioFocus()
            }
            AudioAction.START,
            AudioAction.RESUME -> {
                ActivityUtils.getTopActivity()?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                AudioMgr.getInstance(Utils.getApp()).requestAudioFocus()
            }
            else -> {}
        }
        // Forwarding comes after the flag and focus changes, so the wrapped source sees the action
        // with them already applied; actions not listed above pass through with no side effect.
        impl.onAction(action)
    }

    /**
     * Runs the interface's default error handling first, then releases focus, clears the screen
     * flag and stops the singleton player, so playback does not go on after a failure.
     */
    override fun error(what: Int, extra: Int, e: String) {
        super.error(what, extra, e)
        AudioMgr.getInstance(Utils.getApp()).abondonAudioFocus()
        ActivityUtils.getTopActivity()?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        MWAudioPlayer.getInstance().stop()


    }
}
