/*
 * Records microphone audio to an AMR-NB file through MediaRecorder. startRecording builds a new
 * recorder for a timestamp-named file under mFilePath, and stopRecording releases it. The two
 * share mRecorder, isRecording and startTime, so stop is expected to follow start.
 * isRecorderStatus turns false when prepare, start or stop throws.
 */
package com.obnetra.gochat.lib.common.webview

import android.media.MediaRecorder
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.tencent.mars.xlog.Mloger

class RecorderUtil(val mFilePath: String = AppDirsManager.getRecordVoicePath()) {

    companion object {
        private const val TAG = "RecorderUtil"
    }

    private var mRecorder: MediaRecorder? = null
    private var isRecording = false
    var isRecorderStatus = true
        private set //录制是否正常
    private var timeInterval: Long = 0
    private var startTime: Long = 0
    var filePath = ""
        private set

    fun startRecording(callback: ((Int) -> Unit)) {

        // A recorder still running from an earlier start is released before the new one replaces
        // it.
        if (isRecording) {
            mRecorder!!.release()
            mRecorder = null
        }

        isRecorderStatus = true
        // This holds only the file name; the output path joins it to mFilePath.
        filePath = System.currentTimeMillis().toString() + ".amr"

        mRecorder = MediaRecorder()
        mRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        mRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
        mRecorder!!.setOutputFile("$mFilePath/$filePath")
        mRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)

        startTime = System.currentTimeMillis()

        try {
            mRecorder!!.prepare()
            mRecorder!!.start()
            isRecording = true
        } catch (e: Exception) {
            Mloger.e("prepare() failed")
            isRecorderStatus = false
            mRecorder?.release()
            mRecorder = null
        }
    }

    fun stopRecording() {

        timeInterval = System.currentTimeMillis() - startTime

        try {
            // Stop is called only after more than one second. At 1500 ms the recorder is stopped
            // and then released; at 800 ms it is only released.
            if (timeInterval > 1000) {
                mRecorder!!.stop()
            }
            mRecorder!!.release()
            mRecorder = null
            isRecording = false
        } catch (e: Exception) {
            isRecorderStatus = false
            Mloger.e("release() failed")
            mRecorder?.release()
            mRecorder = null
            isRecording = false
        }

    }

    fun getTimeInterval(): Long {
        // Integer division drops the remainder, so 2999 ms gives 2.
        return timeInterval / 1000
    }

    interface OnTimerCallback {
        fun call(time: Long?)
    }
}
