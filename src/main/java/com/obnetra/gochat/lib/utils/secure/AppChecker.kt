/*
 * Runs root, debugger and emulator checks and, when one trips, shows a tip toast and then exits
 * the app after a short delay. A single lazily built instance is reached through getInstance.
 * appSecureCheck calls the three private checks in a fixed order and hands each failure to
 * exitApp.
 */
package com.obnetra.gochat.lib.utils.secure

import android.os.Debug
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.obnetra.gochat.lib.utils.R
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.secure.emulator.EmulatorCheckUtil
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.delay

class AppChecker {

    companion object {
        /**
         * The getter is renamed on the JVM so it does not clash with the explicit getInstance()
         * below. lazy builds the one instance on first use, in its default synchronized mode.
         */
        @get:JvmName("instanceValue")
        private val instance: AppChecker by lazy { AppChecker() }

        @JvmStatic
        fun getInstance(): AppChecker {
            return instance
        }
    }

    /**
     * App 安全检测
     */
    fun appSecureCheck() {
        Mloger.d("执行 App Secure 检测")
        // 1. rooted !
        if (checkDeviceRooted()) {
            Mloger.e("检测当前设备被 root")
            // exitApp only schedules the exit, so this method keeps going: later checks still run,
            // and each one that fails schedules its own toast and exit.
            exitApp()
        }
        // 2. debug !
        if (checkAdbDebugger()) {
            Mloger.e("检测当前 app 被调试")
            exitApp()
        }
        // 3. emulator !
        if (checkIsEmulator()) {
            Mloger.e("检测当前设备是模拟器")
            exitApp()
        }
        Mloger.d("执行 App Secure 检测通过")
    }

    //运行发布包性能的debug检测
    private fun checkAdbDebugger(): Boolean {
        // Reports a debugger only when ADB is on, the build is not debuggable and a debugger is
        // attached. For example, a release build with ADB on but nothing attached returns false.
        return if (!DeviceUtils.isAdbEnabled()) {
            false
        } else if (!AppUtils.isAppDebug() && Debug.isDebuggerConnected()) {
            //debug模式不需要检测是否应用被调试
            Mloger.W("====== isDebuggerConnected =======")
            true
        } else {
            false
        }
    }

    //模拟器检测
    private fun checkIsEmulator(): Boolean {
        // Any exception from the probe counts as "not an emulator", so the app keeps running.
        return try {
            EmulatorCheckUtil.getSingleInstance().readSysProperty(Utils.getApp(), null)
        } catch (e: Exception) {
            false
        }
    }

    //root检测
    private fun checkDeviceRooted(): Boolean {
        // As with the emulator probe, an exception here is read as "not rooted".
        return try {
            DeviceUtils.isDeviceRooted()
        } catch (e: Exception) {
            false
        }
    }


    //app check error , exit
    private fun exitApp() {
        // runCatching wraps only the launch call. Inside the coroutine, the toast stays up for 500
        // ms before AppUtils.exitApp closes the app.
        runCatching {
            mLaunch {
                toast(R.string.app_check_secure_tip)
                delay(500L)
                AppUtils.exitApp()
            }
        }
    }

}
