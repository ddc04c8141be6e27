package com.obnetra.audio.audio_record

/**
 * With MostoneRecorder, callbacks arrive on the main thread, and progress comes in milliseconds
 * every 100 ms.
 */
interface OnRecordCallback {
    /**
     * 开始录音
     */
     fun startRecord()

    /**
     * 录音时长回调，每秒一次
     * @param s 已录制秒数
     */

     fun call(s: Long)

    /**
     * 开启录音失败
     */
     fun startError()

    /**
     * 录音进度回调
     */
    fun progress(s:Long){

    }
}
