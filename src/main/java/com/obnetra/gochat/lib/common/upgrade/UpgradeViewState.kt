/*
 * The results an upgrade download can report: progress as an Int, the path handed over on success,
 * or a message to show on failure.
 */
package com.obnetra.gochat.lib.common.upgrade

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class UpgradeViewState : BaseViewState() {
    class DownLoadApkDownloading(val process: Int) : UpgradeViewState()
    class DownLoadApkSuccess(val path: String) : UpgradeViewState()
    class DownLoadApkError(val msg: String) : UpgradeViewState()
}
