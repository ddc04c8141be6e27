/*
 * Listener for volume level, recording stop and recording errors.
 */
package com.obnetra.audio.audio_record

/**
 *  录音监听
 */
interface RecorderListener {

    /**
     * 当前音量值
     */
    fun onVoiceChange(db: Int)

    fun onStopRecord()

    fun errorRecord()
}
