/*
 * Contract for a player backend: start a path at a position, pause, resume, stop, seek, set volume
 * and report progress.
 */
package com.valtador.lib.music.listener

interface IMusicPlayListener {
    fun play(path: String, startPos: Int)
    fun resume()
    fun stop()
    fun pause()
    fun setMusicMixingPosition(pro: Int)
    fun changeVolume(progress: Int, isInit: Boolean = false)
    fun onGetPlayProgress(): Int
}
