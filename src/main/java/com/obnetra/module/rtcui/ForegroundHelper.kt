/*
 * Checks whether the app's own main process is in the foreground and, if it is not, brings the
 * app's task to the front. The retrying overload polls every two seconds, up to three times. Each
 * time the check fails, it calls the one-shot move. Once the check passes, it stops polling and
 * runs the optional callback.
 */
package com.obnetra.module.rtcui

import android.app.ActivityManager
import android.content.Context
import com.tencent.mars.xlog.Mloger
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Helper class with methods to check if app is in
 * foreground and to retrieve the app to foreground
 */
object ForegroundHelper {
    /**
     * Check if running app process is in foreground
     * @param context Context object
     */
    fun isAppRunningForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list is treated as not being in the foreground.
        val appProcessInfoList = activityManager.runningAppProcesses ?: return false
        Mloger.d("running app process list size is ${appProcessInfoList.size}")
        for (appProcess in appProcessInfoList) {
            Mloger.d("running app process name is ${appProcess.processName} and importance is ${appProcess.importance}")
            // Only the process named like the app's main process counts, so other processes of the
            // same app are ignored.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                appProcess.processName == context.applicationInfo.processName
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Sends the app to foreground
     * @param context Context object
     */
    fun moveAppToFront(context: Context) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Scans up to 100 running tasks and moves only the first one whose top activity belongs to
        // this package.
        val recentTasks = activityManager.getRunningTasks(100)
        for (i in recentTasks.indices) {
            if (recentTasks[i].topActivity!!.packageName == context.packageName) {
                activityManager.moveTaskToFront(recentTasks[i].id, 0)
                break
            }
        }
    }

    fun moveAppToFront(context: Context, onRunningForeground: (() -> Unit)? = null) {
        // Emits 1, 2 and 3 at 0s, 2s and 4s on RxJava's computation scheduler, so the callback
        // runs there, not on the main thread.
        Observable.intervalRange(1, 3, 0, 2, TimeUnit.SECONDS)
                .subscribe(object : Observer<Long> {
                    // Assigned in onSubscribe, which runs before any onNext.
                    lateinit var disposable: Disposable
                    override fun onNext(t: Long) {
                        Mloger.d("interval long value is $t")
                        if (isAppRunningForeground(context)) {
                            // Disposing stops the remaining emissions, so the callback runs at
                            // most once.
                            disposable.dispose()
                            onRunningForeground?.invoke()
                        } else {
                            // If the third check still fails, the sequence completes and the
                            // callback never runs.
                            moveAppToFront(context)
                        }
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onError(e: Throwable) {
                    }

                })
    }
}
