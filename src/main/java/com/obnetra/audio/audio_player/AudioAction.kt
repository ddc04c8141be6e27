/*
 * Playback events a player reports to an IMediaSource through onAction.
 */
package com.obnetra.audio.audio_player

public enum class AudioAction {
    START, STOP, COMPLETE, PAUSE,REPLAY,RESUME
}
