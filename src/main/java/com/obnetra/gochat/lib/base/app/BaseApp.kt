/*
 * Application entry point that initialises the router, utilities and language before passing
 * attachBaseContext to the lifecycle providers. In onCreate it warms up a WebView, forwards
 * onCreate, registers a process-wide foreground/background observer, and starts crash reporting
 * and tracking. The static instance is set in attachBaseContext, so instance() works from then on
 * and throws before it. Install-referrer tracking runs at most once per day.
 */
package com.obnetra.gochat.lib.base.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.gu.toolargetool.TooLargeTool
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.AppCache
import com.obnetra.gochat.lib.base.utils.AppInfoUtils
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.lib_track.InstallReferrerHelper
import com.obnetra.lib_track.TrackHelper
import com.obnetra.lib_track.facebook.FbLoginTrackUtils
import com.obnetra.lib_track.utils.TrackCacheUtils
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mars.xlog.Mloger
import kotlin.jvm.JvmStatic

class BaseApp : Application() {
    companion object {
        private lateinit var instance: Application
        @JvmStatic
        fun instance(): Application = instance
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        instance = this
        // Router and utilities are initialised before AppLifeCycleManager is touched, because its
        // provider list is resolved through the router on first access.
        AroHelper.init(this)
        Utils.init(this)
        LanguageHelper.init()
        AppLifeCycleManager.attachBaseContext(this)
    }

    override fun onCreate() {
        super.onCreate()
        initWebView()
        AppLifeCycleManager.onCreate(this)
        // ProcessLifecycleOwner reports resume and pause for the whole process, not for single
        // activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifeCycle())
        initBugly()

        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val largeMemoryClass = activityManager.largeMemoryClass
        Mloger.d("当前手机内存分配为 $largeMemoryClass")
        initTrack()
        TooLargeTool.startLogging(this)
    }

    fun initTrack() {
        TrackHelper.init(applicationContext, AppUtils.isAppDebug()) {
        }
        val stackTodayTimestamp = TrackCacheUtils.getTodayTimestamp()
        val nowTime = MTimeUtils.getServerMillis()
        // A stored timestamp of 0 means none was saved yet. Example: if it was saved yesterday and
        // server time is now today, isSameDay is false and the referrer is queried again; if it
        // was saved earlier today, the check is skipped.
        if (stackTodayTimestamp == 0L || !MTimeUtils.isSameDay(stackTodayTimestamp, nowTime)) {
            InstallReferrerHelper.initReferrerClient(this) { success, data ->
                Log.d("GoogleInstallReferrer", "callback,success=$success,data=$data")
                if (success) {
                    InstallReferrerHelper.checkTrackEnable { validetaEnable, isFirstInstall ->
                        if (validetaEnable) {
                            // The day is recorded only after tracking is confirmed enabled, so a
                            // failed referrer call or a disabled check is retried on the next
                            // launch.
                            TrackCacheUtils.saveTodayTimestamp(nowTime)
                            // Both the referrer and the local cache must report a first install;
                            // setHasInstall then clears the cache flag so the install event is
                            // sent once. A null Google id is sent as an empty string.
                            if (isFirstInstall && AppCache.getInstance().isFirstInstall) {
                                AppCache.getInstance().setHasInstall()
                                val googleId = TrackHelper.getGoogleId()
                                Mloger.d("fb onAppInstallEvent gaid = $googleId")
                                FbLoginTrackUtils.onAppInstallEvent(googleId ?: "")
                            }
                        }
                    }
                }
            }
        }
    }

    fun initWebView() {
        //预处理 webview
        WebView(this).destroy()
    }

    private fun initBugly() {
        mLaunch {
            // The key string chosen depends only on whether the build is debuggable.
            var buglyKey = "BUGLY_APP_ID_RELEASE"
            if (AppUtils.isAppDebug()) {
                buglyKey = "BUGLY_APP_ID_DEBUG"
            }
            // 获取StrategyBean实例
            val strategy = CrashReport.UserStrategy(applicationContext).apply {
                // 设置app渠道号
                appChannel = AppInfoUtils.getChannel()
                appVersion = AppUtils.getAppVersionName()
                appPackageName = applicationContext.packageName
                setCrashHandleCallback(object : CrashReport.CrashHandleCallback() {
                    // Logs the crash details and returns an empty array, so no extra data is
                    // attached to the report.
                    override fun onCrashHandleStart2GetExtraDatas(
                        crashType: Int,
                        errorType: String?,
                        errorMessage: String,
                        errorStack: String
                    ): ByteArray {
                        Mloger.e("bugly 异常捕获   $crashType   $errorType  $errorMessage  $errorStack")
                        return byteArrayOf()
                    }
                })

            }
            CrashReport.initCrashReport(applicationContext, buglyKey, false, strategy)
            // User id and account are attached only when a cached user exists.
            UserInfoUtils.getInstance().getUserInfo()?.let {
                CrashReport.setUserId(it.id.toString())
                CrashReport.putUserData(applicationContext, "user_id", it.id.toString())
                CrashReport.putUserData(applicationContext, "user_account", it.account)
            }
            CrashReport.setIsDevelopmentDevice(applicationContext, false)
            //需要打印 buildtime
            val buildTime = StringUtils.getString(ResourceUtils.getStringIdByName("build_time"))
            CrashReport.putUserData(applicationContext, "build_time", buildTime)
            Mloger.d("当前app编译时间 :  $buildTime")
        }
    }


    class AppLifeCycle : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            Mloger.d("app进入前台")
            // The foreground flag is set before providers and listeners are told, so anything
            // reading it in those callbacks sees the new state. postValue delivers to LiveData
            // observers later, on the main thread.
            AppInfoUtils.setAppForeground(true)
            AppLifeCycleManager.onFront()
            EventHelper.changeAppBackOrFront().postValue(true)
            TrackHelper.onResume()
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            Mloger.d("app进入后台")
            AppInfoUtils.setAppForeground(false)
            AppLifeCycleManager.onBack()
            EventHelper.changeAppBackOrFront().postValue(false)
            TrackHelper.onPause()
        }
    }
}
