package com.obnetra.audio.audio_record

/**
 *  录音抽象接口, 定义通用方法
 *
 */
interface IRecorder {

    /**
     * 开始录音功能
     * @param outputFilePath 指定输出目标文件
     * @param listener 指定开始录音回调
     */
    fun startRecording(outputFilePath: String,listener: OnRecordCallback)

    /**
     * 停止录音
     */
    fun stopRecording()
    /**
     * 录音时长，单位秒
     */
    val timeInterval:Long

    /**
     * Whether a recording is in progress. This is separate from isRecorderStatus, which only says
     * whether the state is valid.
     */
    val isRecordding:Boolean
    /**
     * 当前录音状态是否有效
     */
    val isRecorderStatus:Boolean

    var recorderListener:RecorderListener?

    val filePath:String
}
