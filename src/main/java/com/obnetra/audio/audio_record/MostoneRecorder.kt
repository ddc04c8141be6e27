/*
 * Records microphone audio to an AMR-NB file with MediaRecorder and reports elapsed time through
 * an OnRecordCallback. startRecording stores the path, then initRecorder configures and starts the
 * recorder. It runs a 100 ms timer whose ticks are posted to the main thread for progress and
 * per-second callbacks. isRecording gates those ticks and repeated starts. stopRecording releases
 * the recorder, clears both flags, cancels the timer and derives the duration from mStartTime.
 */
package com.obnetra.audio.audio_record

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.tencent.mars.xlog.Mloger
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

class MostoneRecorder: IRecorder{
    private var mTimer: Timer? = null
    private var mRecorder: MediaRecorder? = null
    private var mTimeInterval: Long = 0

    /**
     * Whole seconds, truncated: 5300 ms gives 5, and a stop before any counted tick stores -1000
     * ms, giving -1.
     */
    override val timeInterval: Long
        get() = mTimeInterval / 1000L

    override fun startRecording(outputFilePath: String, listener: OnRecordCallback) {
        // A start while already recording is ignored, with no callback.
        if (isRecordding) return
        mDefaultFilePath = outputFilePath
        initRecorder(listener)
    }

    private fun initRecorder(listener: OnRecordCallback){
        try {
            // API 31 and later use the constructor that takes a Context.
            mRecorder = if (android.os.Build.VERSION.SDK_INT >= 31)MediaRecorder(Utils.getApp()) else  MediaRecorder()
            mRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            mRecorder?.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            mRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            // Reads mDefaultFilePath, set just before initRecorder was called.
            mRecorder?.setOutputFile(filePath)
            try {
                mRecorder?.prepare()
                mRecorder?.start()
            } catch (e: Exception) {
                e.printStackTrace()
                mRecorder?.release()
                mRecorder = null
                listener.startError()
                return
            }

            // Zero means not started yet; the first main-thread tick that sees isRecording fills
            // it, so progress starts from 0.
            mStartTime = 0
            mTimer = Timer("record_time", false).apply {
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        val now = scheduledExecutionTime() - mStartTime
                        Mloger.d("record_time  $now ")
                        mMainHandler.post {
                            if (isRecording.get()) {
                                if (mStartTime == 0L) {
                                    mStartTime = scheduledExecutionTime()
                                }
                                val current = scheduledExecutionTime() - mStartTime
                                listener.progress(current)
                                // Fixed-rate ticks fall 100 ms apart, so current steps by 100 and
                                // every tenth tick is a whole second, e.g. 3000 gives call(3).
                                if (current % 1000 == 0L) {
                                    //每秒
                                    listener.call(current / 1000)
                                }
                            }
                        }

                    }
                }, 0, 100)
            }

            // The timer already runs, but its ticks report nothing until this flag is true.
            isRecording.compareAndSet(false, true)
            mRecorderStatus.compareAndSet(false, true)

            listener.startRecord()
        } catch (e: Exception) {
            e.printStackTrace()
            Mloger.d("录制启动过程中异常 ${Unit}")
            stopRecording()
            listener.startError()
        }
    }
    override fun stopRecording() {
        // Clearing isRecording makes ticks already posted to the main handler skip their
        // callbacks.
        mRecorder?.release()
        mRecorderStatus.compareAndSet(true, false)
        isRecording.compareAndSet(true, false)


        // The duration below is wall-clock now minus mStartTime; if no tick was counted,
        // mStartTime is 0 and -1000 is stored.
        mTimer?.cancel()
        mTimer = null

        //时间间隔
        mTimeInterval = if (mStartTime > 0) System.currentTimeMillis() - mStartTime else -1000L

    }

    override val filePath: String
        get() = mDefaultFilePath

    override val isRecorderStatus: Boolean
        get() = mRecorderStatus.get()

    override val isRecordding: Boolean
        get() = isRecording.get()

    override var recorderListener: RecorderListener?
        get() = mRecorderListener
        set(value) {
            mRecorderListener = value
        }

    /**
     * Scheduled time of the first counted tick, in the same milliseconds as
     * System.currentTimeMillis.
     */
    internal var mStartTime: Long = 0
    var mRecorderListener: RecorderListener? = null
    private val mMainHandler = Handler(Looper.getMainLooper())

    //录制状态
    private val isRecording = AtomicBoolean(false)
    //录制状态是否有效
    private val mRecorderStatus = AtomicBoolean(true)
    //录音输出文件路径
    var mDefaultFilePath = ""

    companion object {
        const val AUDIO_BIT = 16
        val FRAME_SIZE = 320
    }

}
