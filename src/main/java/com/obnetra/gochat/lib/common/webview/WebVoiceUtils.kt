/*
 * Connects voice requests from a web page to native recording, playback and upload, and reports
 * each outcome through IWebCallBack. startRecord checks the microphone permission on the main
 * coroutine and creates RecorderUtil the first time it is needed. stopRecord checks the
 * recording's length and passes the file to recordSussRes, which renames it to its MD5. playVoice
 * and uploadVoice parse a JSON payload into WebPlayVoiceP and find local files under
 * AppDirsManager.recordVoicePath by their name without extension. One MediaPlayer and its open
 * FileInputStream are shared across plays, voiceType tracks the current activity, and reset
 * releases all of it.
 */
package com.obnetra.gochat.lib.common.webview

import android.Manifest
import android.media.MediaPlayer
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.common.showPermissionReject
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.tencent.mars.xlog.Mloger
import java.io.FileInputStream
import java.io.IOException
import org.json.JSONObject

class WebVoiceUtils {

    /**
     * Created on the first play and reused for later plays; it is released only in reset.
     */
    private var player: MediaPlayer? = null
    /**
     * Kept open while the player reads its file descriptor, and closed on the next play, on
     * completion, on stop or on failure.
     */
    private var playStream: FileInputStream? = null
    var recorderUtil: RecorderUtil? = null

    /**
     * Set to 1 once recording starts and 2 once playback starts, and cleared to null after
     * playback ends or stops, after a successful recordSussRes, and on reset.
     */
    var voiceType: Int? = null

    fun startRecord(back: IWebCallBack?) {
        mLaunch(mMain) {
            // Without the permission, the request is only launched and the callback fails at once
            // without waiting for the user, so the page must call again after the permission is
            // granted.
            if (!PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                PermissionUtils.permission(Manifest.permission.RECORD_AUDIO)
                    .callback { isAllGranted, permissionsGranted, permissionsDeniedForever, permissionsDenied ->
                        if (!isAllGranted) ActivityUtils.getTopActivity().showPermissionReject(
                            Manifest.permission.RECORD_AUDIO
                        )
                    }
                    .request()
                back?.onFail(OpenCons.ERROR_CODE_TYPE_RECORD_NOT_PERMISSIONS)
                return@mLaunch
            }
            when (recorderUtil) {
                null -> recorderUtil = RecorderUtil()
            }
            // The duration lambda is ignored, and success is judged afterwards from
            // isRecorderStatus.
            recorderUtil?.startRecording { times ->
            }
            if (recorderUtil?.isRecorderStatus == false) {
                back?.onFail(OpenCons.ERROR_CODE_TYPE_RECORD)
                return@mLaunch
            }
            voiceType = 1
            back?.onSuss()
        }
    }

    fun stopRecord(back: IWebCallBack?) {
        when (recorderUtil) {
            null -> back?.onFail(OpenCons.ERROR_CODE_TYPE_RECORD_NOT_START)
            else -> {
                recorderUtil?.stopRecording()
                // The interval is scaled by 1000 and compared in milliseconds: an interval of 1
                // gives 1000, which is below 1200 and fails, while 2 gives 2000 and passes.
                val times = (recorderUtil?.getTimeInterval() ?: 0L) * 1000
                // Recordings shorter than 1200 ms are treated as not started
                when (times < 1200L) {
                    true -> back?.onFail(OpenCons.ERROR_CODE_TYPE_RECORD_NOT_START)
                    else -> {
                        // recorderUtil is kept after stopping, so the next startRecord reuses the
                        // same instance.
                        when (recorderUtil == null || recorderUtil?.isRecorderStatus == false) {
                            true -> back?.onFail(OpenCons.ERROR_CODE_TYPE_RECORD)
                            else -> {
                                recordSussRes(recorderUtil?.filePath, times, back)
                            }
                        }
                    }
                }
            }
        }
    }


    fun playVoice(
        data: String, back: IWebCallBack?,
    ) {
        // An empty string and malformed JSON both end as null and report PARAM_EMPTY.
        val p: WebPlayVoiceP? = if (!TextUtils.isEmpty(data)) {
            try {
                Gson().fromJson<WebPlayVoiceP>(data, object : TypeToken<WebPlayVoiceP>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        when (p) {
            null -> {
                back?.onFail(OpenCons.ERROR_CODE_TYPE_PARAM_EMPTY)
                return
            }
            else -> {}
        }
        // A remote voice URL takes precedence over a local file
        when (p.voiceUrl.isNullOrEmpty()) {
            true -> {
                when (p.localPath.isNullOrEmpty()) {
                    true -> back?.onFail(OpenCons.ERROR_CODE_TYPE_PARAM_EMPTY)
                    else -> {
                        // The extension is dropped because recordSussRes saves files without one
                        // but reports the name with ".amr" added, so "abc.amr" resolves to
                        // recordVoicePath/abc.
                        val finalPath =
                            "${AppDirsManager.recordVoicePath}/${FileUtils.getFileNameNoExtension(p.localPath)}"
                        when (FileUtils.isFileExists(finalPath)) {
                            false -> back?.onFail(OpenCons.ERROR_CODE_TYPE_VOICE_EMPTY)
                            true -> play(FileInputStream(finalPath), back)
                        }
                    }
                }
            }
            false -> {
                // The non-null assertion holds because this branch runs only when voiceUrl is
                // non-empty.
                DownClient.instance.downVoice(p.voiceUrl!!) {
                    onSuss {
                        play(FileInputStream(it), back)
                    }
                    onError {
                        back?.onFail(OpenCons.ERROR_CODE_TYPE_VOICE_DOWN)
                    }
                }
            }

        }
    }


    fun uploadVoice(
        data: String, back: IWebCallBack?,
    ) {
        val p: WebPlayVoiceP? = if (!TextUtils.isEmpty(data)) {
            try {
                Gson().fromJson<WebPlayVoiceP>(data, object : TypeToken<WebPlayVoiceP>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        when (p) {
            null -> back?.onFail(OpenCons.ERROR_CODE_TYPE_PARAM_EMPTY)
            else -> when (p.localPath.isNullOrEmpty()) {
                true -> back?.onFail(OpenCons.ERROR_CODE_TYPE_PARAM_EMPTY)
                else -> {
                    // Uses the same extension-stripped lookup as playVoice, so only names produced
                    // by recordSussRes are found.
                    when (FileUtils.isFileExists("${AppDirsManager.recordVoicePath}/${FileUtils.getFileNameNoExtension(p.localPath)}")) {
                        false -> back?.onFail(OpenCons.ERROR_CODE_TYPE_VOICE_EMPTY)
                        true -> {
                            nextUpload(p.localPath!!, back)
                        }
                    }
                }
            }
        }
    }

    private fun nextUpload(
        localName: String, back: IWebCallBack?,
    ) {
        val path =
            "${AppDirsManager.recordVoicePath}/${FileUtils.getFileNameNoExtension(localName)}"
        // The file on disk has no extension, but the upload is named with the original localName,
        // extension included.
        UpLoadClient.with().asChatVoice().path(path).name(localName)
            .suss {
                Mloger.D("=========================$it")
                back?.onSuss(
                    JSONObject().apply {
                        put("voiceUrl", it.url)
                    },
                )
            }
            .fail {
                back?.onFail(OpenCons.ERROR_CODE_TYPE_VOICE_UPLOAD)
            }.start()
    }


    fun stopVoice(back: IWebCallBack?) {
        stop(back)
    }

    private fun play(inputStream: FileInputStream, back: IWebCallBack?) {
        try {
            when (player) {
                null -> {
                    player = MediaPlayer()
                }
            }
            // Clears the previous source so setDataSource can be called again, and the old stream
            // is closed before the new one replaces it.
            player?.reset()
            playStream?.close()
            playStream = inputStream
            // The callback receives a second success, with an empty JSON object, when playback
            // finishes, after the first one reported at start.
            player?.setOnCompletionListener {
                playStream?.close()
                playStream = null
                back?.onSuss(JSONObject())
                voiceType = null
            }
            // The stream's descriptor is handed to the player, which is why the stream stays open
            // in playStream until playback ends.
            player?.setDataSource(inputStream.fd)
            player?.prepare()
            player?.start()
            back?.onSuss()
            voiceType = 2
        } catch (e: IOException) {
            inputStream.close()
            playStream = null
            back?.onFail(OpenCons.ERROR_CODE_TYPE_VOICE_E)
        }
    }

    private fun stop(back: IWebCallBack?) {
        // When nothing is playing, this does nothing and the callback is never called.
        if (player?.isPlaying ?: false) {
            player?.stop()
            playStream?.close()
            playStream = null
            back?.onSuss()
            voiceType = null
        }
    }


    fun recordSussRes(voiceName: String?, duration: Long, back: IWebCallBack?) {
        val path = "${AppDirsManager.recordVoicePath}/$voiceName"
        // The recording is renamed in place to the MD5 hex of its contents, without an extension,
        // and the name returned to the page has ".amr" appended.
        val endName = FileUtils.getFileMD5ToString(path)
        FileUtils.rename(path, endName)
        val obj = JSONObject()
        obj.put("voiceName", "$endName.amr")
        // The duration is the millisecond value computed in stopRecord.
        obj.put("duration", duration)
        Mloger.D("============$obj")
        back?.onSuss(obj)
        voiceType = null
    }

    /**
     * Stops playback without a callback, then drops the player and the recorder so the next call
     * starts fresh.
     */
    fun reset() {
        stop(null)
        player?.release()
        player = null
        recorderUtil?.stopRecording()
        recorderUtil = null
        voiceType = null
    }

    /**
     * localPath carries the voiceName returned by recordSussRes, and voiceUrl is a remote file
     * that playVoice downloads first.
     */
    data class WebPlayVoiceP(
        val localPath: String? = null,
        val voiceUrl: String? = null,
    )
}
