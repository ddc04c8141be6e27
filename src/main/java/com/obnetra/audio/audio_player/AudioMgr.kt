/*
 * Holds one shared AudioManager handle and requests or releases transient media audio focus, using
 * AudioFocusRequest on API 26 and above and the older stream-based call below that. getInstance
 * builds the single instance lazily, and the constructor runs init. Init fills mAudioManager and
 * the focus request, and both focus methods do nothing until these exist. isFocused records that a
 * request call was made, so repeated requests or abandons skip the system call.
 */
package com.obnetra.audio.audio_player

import android.app.Application
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi

public class AudioMgr {
    /**
     * Set after a request call and cleared after an abandon, whatever result the system returned.
     */
    private var isFocused: Boolean = false
    private var mAudioManager: AudioManager? =null
    @RequiresApi(Build.VERSION_CODES.O)
    private var mAudioFocusRequest:AudioFocusRequest? =null
    private fun init(context: Context) {
        mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The request asks for transient gain and accepts delayed gain. The listener ignores
            // focus changes, so isFocused stays true after focus is lost.
            mAudioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build())
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener {

                    }
                    .build()

        }
    }

    fun requestAudioFocus() {
        if (!isFocused) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                mAudioManager?.let {
                    // The pre-O path passes no listener and sets isFocused only when the
                    // AudioManager exists.
                    it.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    isFocused = true
                }
            } else {
                if (mAudioFocusRequest != null) {
                    mAudioManager?.requestAudioFocus(mAudioFocusRequest!!)
                    isFocused = true
                }
            }
        }
    }

    fun abondonAudioFocus() {
        // Abandoning without an earlier request does nothing.
        if (!isFocused) {
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mAudioManager?.abandonAudioFocus(null)
        } else {
            if (mAudioFocusRequest != null) {
                mAudioManager?.abandonAudioFocusRequest(mAudioFocusRequest!!)
            }
        }
        isFocused = false
    }

    /**
     * Returns null only if no AudioManager was obtained; otherwise it returns the current
     * STREAM_MUSIC level.
     */
    fun getVolume(): Int? {
         return mAudioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    private constructor(context: Context) {
        init(context)
    }

    companion object {
        @Volatile private var instance: AudioMgr? = null

        /**
         * The volatile read skips the lock once instance is set, and the second check inside
         * synchronized stops two threads from both constructing. Later calls ignore their context
         * argument.
         */
        fun getInstance(context:Application) =
                instance ?: synchronized(this) {
                    instance ?: AudioMgr(context).also { instance = it }
                }
    }
}
