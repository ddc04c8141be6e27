/*
 * Playback engine that MWAudioPlayer forwards to. Implementations must supply prepare, start,
 * stop, replay, pause, isNowPlaying and changePlayMode; the other members default to no-ops or
 * null.
 */
package com.obnetra.audio.audio_player

import com.google.android.exoplayer2.SimpleExoPlayer

interface IPlayer{

     fun prepare(source:IMediaSource)

     fun start()

     fun stop()

     fun replay()

     fun resume(){}

     fun pause()

     fun seekTo(milliSeconds: Long){}

     fun isNowPlaying(path:String):Boolean

     fun getExoPlayer(): SimpleExoPlayer? = null


     fun changePlayMode(isCallInMode: Boolean)

     fun removeExoProgressListener() {}
     fun addExoProgressListener() {}
}
