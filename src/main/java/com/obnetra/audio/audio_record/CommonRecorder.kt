/*
 * Shared recording flow for a screen implementing this interface. init starts a MostoneRecorder
 * with the implementer as callback, and a successful start runs startRecord, which stops playback,
 * keeps the screen on and takes audio focus. stopRecording undoes those, judges the take and
 * deletes a failed file; it needs the recorder that init created.
 */
package com.obnetra.audio.audio_record

import android.app.Activity
import android.view.WindowManager
import com.blankj.utilcode.util.FileUtils
import com.obnetra.audio.R
import com.obnetra.audio.audio_player.AudioMgr
import com.obnetra.audio.audio_player.MWAudioPlayer
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.utils.toast
import java.lang.ref.WeakReference

interface CommonRecorder : OnRecordCallback {


    var mRecorder: IRecorder?

    /**
     * activity 弱引用
     */
    var mWeakActivity: WeakReference<Activity>?
    var audioFilePath:String?
    var recordedTime:Long
    /**
     * 开启录音
     */
    fun init(activity: Activity) {
        val recorder = MostoneRecorder()
        mRecorder = recorder
        val mFilePath = "${AppDirsManager.getRecordVoicePath()}/${System.currentTimeMillis()}.amr"
        // Stored before startRecording because a successful start calls startRecord on this object
        // at once, and startRecord reads this reference.
        mWeakActivity = WeakReference(activity)
        recorder.startRecording(mFilePath, this@CommonRecorder)
    }

    override fun startRecord() {
        MWAudioPlayer.getInstance().stop()
        mWeakActivity?.get()?.let {
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            AudioMgr.getInstance(it.application).requestAudioFocus()
        }
    }

    /**
     * 停止录音
     * @param isShowToast
     */
    fun stopRecording(activity: Activity, isShowToast: Boolean = true, forceDelete: Boolean = false): Boolean {
        activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        AudioMgr.getInstance(activity.application).abondonAudioFocus()
        //录制的文件
        val filePath = mRecorder?.filePath
        //判断文件是否存在
        val flag = if (mRecorder?.isRecorderStatus == true) FileUtils.getFileLength(filePath) <= 0 else true
        mRecorder?.stopRecording()
        //处理
        if (flag || forceDelete) {
            FileUtils.delete(filePath)
            if (isShowToast) {
                R.string.audio_record_fail_rerty.toast()
            }
        }
        return flag
    }
}
