/*
 * Watches for the app running inside a cloned or virtual environment and shuts the process down if
 * it finds one. checkMultipleOpeningList polls a string set from SPUtils until the set is
 * non-empty, then runs check() once. check() tests a fixed package name, the device model, the
 * app's files path against that set, and the process memory map against checkPkgs. On a hit, all
 * activities are finished and the process exits. sb collects one line per step and is never
 * cleared, so repeated check() calls keep appending.
 */
package com.obnetra.gochat.lib.utils

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.tencent.mars.xlog.Mloger
import java.io.BufferedReader
import java.io.FileReader
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object StopMultiOpenUtils {
    /**
     * Filled from the stored set on the UI thread; checkByPrivateFilePath reads it, so it must be
     * loaded before that check runs.
     */
    var virtualList: MutableSet<String>? = null

    fun checkMultipleOpeningList() {
        GlobalScope.launch(Dispatchers.IO) {

            // The loop waits 5 s before and 5 s after each read, so an empty set is re-read about
            // every 10 s.
            while (true) {
                // This flag is set only once a non-empty set has been checked, so a passing check
                // ends the loop on the next pass.
                if (isCheck)
                    break
                delay(5000)

                var isShouldFinish = false
                val latch = CountDownLatch(1)
                // The set is read and checked on the UI thread. The wait below lets that
                // block finish before isShouldFinish is read.
                ThreadUtils.runOnUiThread {
                    virtualList = SPUtils.getInstance().getStringSet("multiOpen")
                    if (!virtualList.isNullOrEmpty()) {
                        isCheck = true
                        if (check()) {
                            isShouldFinish = true
                        }
                    }
                    latch.countDown()
                }

                latch.await()

                if (isShouldFinish) {
                    ActivityUtils.finishAllActivities()
                    System.exit(0)
                    break

                }
                delay(5000)
            }
        }

    }

    internal  var isCheck = false

    val sb :StringBuilder by lazy {
        StringBuilder()
    }

    /**
     * Returns true at the first step that hits, so later steps never run and never log.
     */
    fun check(): Boolean {
        val appPackageName = AppUtils.getAppPackageName()
        val model = DeviceUtils.getModel()

        sb.append("包名："+appPackageName).append("\n")
        sb.append("model：$model").append("\n")

        if (appPackageName!="com.valtador.hlah"){
            Mloger.d("包名不同")
            sb.append("包名不同").append("\n")
            return true
        }

        // The model must match the fixed string exactly, including case.
        if (model == "vmos") {
            Mloger.d("vmos设备")
            sb.append("vmos设备").append("\n")

            return true
        }

        val app = Utils.getApp()
        // Passes no callback; only the return value is used here.
        if (checkByPrivateFilePath(app, null)) {
            Mloger.d("应用没有私有目录")
            sb.append("应用没有私有目录").append("\n")

            return true

        }

        if (checkMapsPackage()) {
            Mloger.d("maps中有多开App的包名的东西")
            sb.append("maps中有多开App的包名的东西").append("\n")

            return true
        }
        Mloger.d("检测通过")
        sb.append("检测通过").append("\n")

        return false

    }


    interface CheckCallback {
        fun result()
    }

    fun checkByPrivateFilePath(context: Context, callback: CheckCallback?): Boolean {
        val filePath = context.filesDir.path
        // A null or empty set yields false; matching is by substring.
        virtualList?.forEach {
            Log.d("StopMultiOpenUtils","it=$it")

            // a private files path containing a known cloner package means the app runs inside a cloner
            if (filePath.contains(it)) {
                callback?.result()
                return true
            }
        }
        return false
    }

    /**
     * Each entry is tested as a substring against every line that checkMapsPackage reads.
     */
    val checkPkgs = arrayOf("com.bly.dkplat",
        "com.by.chaos",
        "com.lbe.parallel",
        "com.excelliance.dualaid",
        "com.lody.virtual",
        "com.qihoo.magic",
        "com.jumobile.multiapp",
        "com.ludashi.dualspace",
        "com.dualspace.multispace.android",
        "com.ludashi.superboost",
        "com.excelliance.multiaccounts",
        "com.heyy.messenger.launch",
        "do.multiple.cloner",
        "multi.parallel.dualspace.cloner",
        "com.excean.parallelspace",
        "com.polar.apps.dual.multi.accounts",
        "mochat.multiple.parallel.whatsclone",
        "com.dual.space.parallel.app.clone.multiple",
        "com.jihai.Dualwhatsappaccounts.addon.arm32",
        "com.app.hider.master.dual.app.lite",
        "com.dualapp.dualspace.cloneapp",
        "com.jihai.parallel.whatsapp.account",
        "com.parallel.space.lite",
        "com.excelliance.multiaccount",
        "com.ninetyplus.dualapp",
        "com.cloneapp.parallelspace.dualspace.arm32",
        "com.pengyou.cloneapp",
        "com.cloneapp.parallelspace.dualspace",
        "com.lbe.parallel.intl.arm64",
        "com.nams.and.wkabd",
        "com.cloner.android",
        "com.vmos.ggp",
        "com.polestar.super.clone",
        "com.dualspace.multispace.androif",
        "com.multi.accounts.parallel.space.dual.clon.assist.app",
        "multi.parallel.dualspace.cloner",
        "com.dualspace.cloneapp.parallelspace.privacy",
        "com.directworks.dualappspro",
        "com.lbe.parallel.intl",
        "com.py.cloneapp.huawei")

    fun checkMapsPackage(): Boolean {
        var br: BufferedReader? = null
        try {
            // /proc/self/maps lists this process's memory mappings, one per line with the mapped
            // file's path, so a loaded file whose path contains a listed name shows up here.
            br = BufferedReader(FileReader("/proc/self/maps"))
            var line: String
            while (true) {
                // Reading ends when readLine returns null: !! then throws, the catch swallows the
                // exception and false is returned. Any open or read error also yields false.
                line = br.readLine()!!
                val result = checkPkgs.any { line.contains(it) }
                if (result) {
                    return true
                }

            }
        } catch (e: Exception) {
        } finally {
            try {
                // Closing runs on every exit, including the early true return.
                br?.close()
            } catch (e: Exception) {
            }

        }
        return false
    }

}
