/*
 * Requests transient audio focus for voice communication, which asks other players to pause, and
 * later abandons it so they may resume. On Android O and later, focusRequest carries the request
 * object from stopThirdMusicPlayer to resumeThirdMusicPlayer. Older versions match the request by
 * the shared focusListener instead, so resume only has an effect after a stop on the same object.
 */
package com.obnetra.module.rtcui.service

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

/**
 * Pauses the music of other apps for a call by taking the audio focus, and gives it back after
 * the call so they may resume.
 */
object ThirdMusicService {

    private var focusRequest: AudioFocusRequest? = null
    /**
     * Focus changes are ignored; the listener exists so that the same instance is passed to both
     * request and abandon.
     */
    private val focusListener = AudioManager.OnAudioFocusChangeListener { }

    fun stopThirdMusicPlayer(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build()
                )
                .setOnAudioFocusChangeListener(focusListener)
                .build()
            focusRequest = request
            audioManager.requestAudioFocus(request)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        }
    }

    fun resumeThirdMusicPlayer(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
            // Cleared so that a second resume without a new stop does nothing.
            focusRequest = null
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(focusListener)
        }
    }
}
