/*
 * Lists the day-stamped xlog files and uploads a chosen day's log, reporting each step to the
 * screen through a LiveData of ErrorLogViewState. getErrorLogList reads the xlog directory on the
 * IO dispatcher and turns file names into display dates. uploadErrorLog sends that day's xlog
 * file, and on success uploadErrorLogUrl reports its URL to the server. If an RTC log exists for
 * the same day, uploadAgoraLog is then chained, so the two uploads share one progress bar: the
 * first fills 0–50 and the second 50–100. Upload callbacks post their state changes through the
 * main handler.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.tencent.mars.xlog.Mloger
import java.io.File
import kotlinx.coroutines.withContext

class ErrorLogViewModel : StateViewModel<ErrorLogViewState>() {

    override val viewState = MutableLiveData<ErrorLogViewState>()

    /**
     * Both the existence check and the RTC upload build the path here, so they always look at the
     * same qtt_<logTime>.log file.
     */
    private fun getRtcLogPath(logTime: String): String {
        return AppDirsManager.qttLogPath + "/qtt_" + logTime + ".log"
    }

  /**
   * Called when progress scaling is chosen and again after the first URL is accepted, to decide
   * whether a second upload follows.
   */
  internal  fun isRtcLogExist(logTime: String): Boolean = FileUtils.isFileExists(getRtcLogPath(logTime))

    fun getErrorLogList() {
        launch(mMain) {
            val path = withContext(mIO) {
                FileUtils.getFileByPath(Mloger.getLogFilePath())
            }
            // A missing directory and an empty one end in the same "no log" failure state.
            if (path?.exists() == true) {
                val files = path.listFiles()
                val dataList = files?.map {
                    // A name like gochat_yyyyMMdd loses its prefix and is reformatted as
                    // yyyy-MM-dd for display.
                    date2String(it.nameWithoutExtension.removePrefix("gochat_"))
                } ?: listOf()
                if (dataList.isEmpty()) {
                    viewState.value = (ErrorLogViewState.ErrorLogFailed(string(R.string.mine_error_log_no_exit)))
                } else {
                    // Sorting yyyy-MM-dd strings as text also orders them by date, oldest first.
                    viewState.value = (ErrorLogViewState.ErrorLogList(dataList.sorted()))
                }
                return@launch
            }
            viewState.value = (ErrorLogViewState.ErrorLogFailed(string(R.string.mine_error_log_no_exit)))
        }

    }

    private fun date2String(date: String): String = TimeUtils.millis2String(TimeUtils.string2Millis(date, MTimeUtils.DATE_FORMATE_yyyyMMdd), MTimeUtils.DATE_FORMATE_yyyy_MM_dd)


    fun uploadErrorLog(logTime: String) {
        viewState.value = (ErrorLogViewState.Loading)
        launch(context = mIO) {
            val logPathByDay = Mloger.getLogPathByDay(logTime)
            // The remote name holds the platform folder, the day, and an MD5 of user id plus
            // server time, so repeated uploads of one day get distinct names.
            val fileName = "Android/" + logTime + "/" + EncryptUtils.encryptMD5ToString("" + UserInfoUtils.instance.userId + MTimeUtils.getServerMillis()) + ".xlog"
            Mloger.d("上传日志 文件路径: $logPathByDay")
            // Only the first half of the progress bar when an RTC log will be uploaded afterwards
            val percent = if (isRtcLogExist(logTime)) 0.5 else 1.0
            UpLoadClient.with().asTransFile().path(logPathByDay).name(fileName)
                    .suss {
                        uploadErrorLogUrl(it.url, logTime)
                    }
                    .fail {
                        ThreadUtils.getMainHandler().post {
                            viewState.value = (ErrorLogViewState.ErrorLogFailed(string(R.string.mine_upload_failed)))
                        }
                    }
                    .progress {
                        ThreadUtils.getMainHandler().post {
                            // Treats the progress value as a fraction: 0.6 shows 30 when an RTC
                            // upload will follow, else 60.
                            viewState.value = (ErrorLogViewState.ErrorLogProgress(((it * 100) * (percent)).toInt()))
                        }

                    }
                    .start()
        }

    }

    internal fun uploadAgoraLog(logTime: String) {
        launch(context = mIO) {
            val logPathByDay = getRtcLogPath(logTime)
            val fileName = "DorleRex/" + logTime + "/" + EncryptUtils.encryptMD5ToString("" + UserInfoUtils.instance.userId + MTimeUtils.getServerMillis()) + "-qtt_audio.log"
            UpLoadClient.with().asTransFile().path(logPathByDay).name(fileName)
                    .suss {
                        // Passing isAgora = true makes uploadErrorLogUrl finish with success
                        // instead of looking for another RTC log.
                        uploadErrorLogUrl(it.url, isAgora = true)
                    }
                    .fail {
                        ThreadUtils.getMainHandler().post {
                            viewState.value = (ErrorLogViewState.ErrorLogFailed(string(R.string.mine_upload_failed)))
                        }
                    }
                    .progress {
                        var progressOffset = 50.0
                        val percent = 0.5
                        ThreadUtils.getMainHandler().post {
                            // Maps this upload onto the upper half of the bar: 0.4 gives 0.4 × 100
                            // × 0.5 + 50 = 70.
                            viewState.value = (ErrorLogViewState.ErrorLogProgress(((it * 100) * (percent) + progressOffset).toInt()))
                        }
                    }
                    .start()
        }
    }


    /**
     * logTime is read only when isAgora is false, where it decides whether the RTC upload is
     * chained.
     */
    private fun uploadErrorLogUrl(logUrl: String, logTime: String = "", isAgora: Boolean = false) {
        launch {
            val flow = httpFlow {
                MineSocketApi.uploadErrorLogUrl(logUrl)
            }
            flow.next {
                // A rejected report shows the server's message, and no RTC upload is chained.
                if (it.ok) {
                    if (isAgora) {
                        viewState.value = (ErrorLogViewState.ErrorLogUploadSuccess)
                    } else {
                        val logExist = isRtcLogExist(logTime)
                        if (!logExist) {
                            viewState.value = (ErrorLogViewState.ErrorLogUploadSuccess)
                        } else {
                            // No success state is set here; the bar keeps its last value until the
                            // RTC upload reports progress, failure or success.
                            uploadAgoraLog(logTime)
                        }
                    }

                } else {
                    viewState.value = (ErrorLogViewState.ErrorLogFailed(it.msg))
                }
            }
        }
    }

}
