/*
 * Checks Google Play for an app update and, when one is available or an update the app started is
 * still in progress, starts the immediate update flow on the current top activity. init must run
 * first to create the AppUpdateManager, because checkUpdate calls everything through a nullable
 * field. The result arrives asynchronously in a success listener. Unknown and no-update states
 * show a short toast posted through mMain.mLaunch, and failures are logged.
 */
package com.obnetra.gochat.lib.channel.google.update

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.obnetra.gochat.lib.channel.R
import com.obnetra.gochat.lib.channel.base.AbsUpdate
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.toastShort
import com.tencent.mars.xlog.Mloger

class GoogleUpdate() : AbsUpdate() {
    /**
     * Stays null until init runs, so checkUpdate does nothing before then.
     */
    private var appUpdateManager: AppUpdateManager? = null
    override fun init(context: Context) {
        appUpdateManager = AppUpdateManagerFactory.create(context)
    }

    /**
     * Returns at once; all handling happens later in the listeners attached to the appUpdateInfo
     * task.
     */
    override fun checkUpdate() {
        // Alias for this instance, used inside the listener to reach appUpdateManager.
        val that = this
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener {
            Mloger.e("google in-app-update check status code =${it.updateAvailability()}")
            // Statuses not listed fall into the empty else branch and are ignored.
            when (it.updateAvailability()) {
                UpdateAvailability.UNKNOWN -> {
                    mMain.mLaunch {
                        R.string.google_update_unknown.toastShort()
                    }

                }
                UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                    mMain.mLaunch {
                        R.string.google_update_no_available_update.toastShort()
                    }
                }
                // An update started earlier is still running, so the immediate flow is started
                // again with the same info to bring it back on screen.
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {

                    // runCatching covers both the activity lookup and the flow start; any
                    // exception becomes a log line plus the unknown-status toast.
                    runCatching {
                        val activity = ActivityUtils.getTopActivity()
                        // With no top activity the flow is skipped without any message.
                        activity?.let { topActivity ->
                            that.appUpdateManager?.startUpdateFlowForResult(
                                it, topActivity,
                                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                                2
                            )
                        }
                    }.onFailure { e ->
                        Mloger.e("in app update failed ${e.message}")
                        mMain.mLaunch {
                            R.string.google_update_unknown.toastShort()
                        }
                    }
                }
                UpdateAvailability.UPDATE_AVAILABLE -> {
                    if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        // Only the immediate type is tried; if Play does not allow it, nothing
                        // happens and no toast is shown.
                        if (it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            try {
                                val activity = ActivityUtils.getTopActivity()
                                if (activity != null) {
                                    // The flow's result goes back to the top activity with request
                                    // code 2.
                                    that.appUpdateManager?.startUpdateFlowForResult(
                                        it, activity,
                                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                                        2
                                    )
                                }
                            } catch (e: Exception) {
                                Mloger.e("in app update failed ${e.message}")
                                mMain.mLaunch {
                                    R.string.google_update_unknown.toastShort()
                                }

                            }
                        }
                    }
                }
                else -> {
                }
            }
        }?.addOnFailureListener {
            // Failing to fetch update info is only logged; the user sees nothing.
            Mloger.e("in app update failed ${it.message}")

        }
    }
}
