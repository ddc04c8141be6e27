/*
 * Contract for a playable item: it gives its path and an optional file, and receives action,
 * progress and error callbacks.
 */
package com.obnetra.audio.audio_player

import java.io.File

interface IMediaSource{

    fun prepare(): File = EMPTY_FILE

    fun getPath():String

    fun onAction(action: AudioAction)

    fun onProgressUpdate(current: Long) {}

    fun error(what:Int, extra:Int, e:String){

    }

    companion object{
      val EMPTY_FILE = File("")
    }
}
