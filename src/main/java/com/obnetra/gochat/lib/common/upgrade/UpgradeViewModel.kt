/*
 * Downloads an update APK through DownClient and turns each download callback into an
 * UpgradeViewState on viewState. Every callback posts to the main handler before setting the
 * value, so observers get progress, the saved file path, or one localized failure message on the
 * main thread.
 */
package com.obnetra.gochat.lib.common.upgrade

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ThreadUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.utils.string
import com.tencent.mars.xlog.Mloger

class UpgradeViewModel : BaseViewModel() {
    /**
     * Holds the latest download state. It is set through value, which LiveData allows only on the
     * main thread, so each callback below posts first.
     */
    var viewState = MutableLiveData<UpgradeViewState>()
    /**
     * 下载apk
     */
    fun download(url: String, apkName: String) {
        launch {
            DownClient.getInstance().downApk(url) {
                this.fileName = apkName //文件名
                onSuss {
                    ThreadUtils.getMainHandler().post {
                        viewState.value = UpgradeViewState.DownLoadApkSuccess(it)
                    }

                }
                onLoading {
                    // Progress is converted to Int before it is logged and published, because
                    // DownLoadApkDownloading takes an Int.
                    it.toInt().apply {
                        Mloger.d("Apk 下载进度" + this)
                        ThreadUtils.getMainHandler().post {
                            viewState.value = UpgradeViewState.DownLoadApkDownloading(this)
                        }
                    }
                }
                onFail {
                    ThreadUtils.getMainHandler().post {
                        viewState.value =
                            UpgradeViewState.DownLoadApkError(string(R.string.common_upgrade_failed))
                    }

                }
                // Publishes the same message as onFail, so observers cannot tell the two failure
                // callbacks apart.
                onError {
                    it.toInt().apply {
                        ThreadUtils.getMainHandler().post {
                            viewState.value =
                                UpgradeViewState.DownLoadApkError(R.string.common_upgrade_failed.string())
                        }

                    }

                }
            }
        }
    }
}
