/*
 * Hooks app-wide services into the lifecycle callbacks exposed through the IAppLifecycle route.
 * Storage is set up first in attachBaseContext. onCreate then installs the logging, HTTP-error and
 * upload-config listeners inside mLaunch, and login moves the MMKV, download and user folders to a
 * per-user location. The one piece of shared state is timeTask, a repeating online report for male
 * users: onMainSocketAuth starts it, and logout or the socket states NO_CONNECT and CONNECT_FAIL
 * cancel and clear it so the next auth can start a new one.
 */
package com.obnetra.gochat.lib.base

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.PathUtils
import com.obnetra.gochat.lib.api.arouter.provider.IAppLifecycle
import com.obnetra.gochat.lib.base.app.BaseApp
import com.obnetra.gochat.lib.base.http.ConfigSocketApi
import com.obnetra.gochat.lib.base.http.ReportApi
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.base.utils.DomainHelper
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.LevelConfigHelper
import com.obnetra.gochat.lib.base.utils.MODataHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.channel.PushHelper
import com.obnetra.gochat.lib.down.DownClient
import com.obnetra.gochat.lib.framework.https.HttpUtils
import com.obnetra.gochat.lib.upload.BeanUpLoadConfig
import com.obnetra.gochat.lib.upload.IOSSUpLoadConfig
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.obnetra.gochat.lib.utils.FDChecker
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.obnetra.gochat.lib.utils.MTimerTask
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.im.sdk.model.MSocketConnectState
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mars.xlog.ILogListener
import com.tencent.mars.xlog.Mloger

import kotlinx.coroutines.Dispatchers

@Route(path = "/i_base/app")
class BaseLifecycle : IAppLifecycle {
    override fun init(context: Context) {

    }

    override fun attachBaseContext(base: Context) {
        // MMKV must be ready before onCreate, so it is set up here from BaseApp's instance rather
        // than the passed base context.
        MMKVHelper.init(BaseApp.instance())
    }

    override fun onCreate(app: Application) {
        mLaunch {
            Mloger.init(app)
            Mloger.setLogListener(object : ILogListener {
                // Exceptions that the logger catches are forwarded to Bugly as caught, non-fatal
                // reports.
                override fun postCatchedException(tag: String, thr: Throwable) {
                    CrashReport.postCatchedException(thr)
                }
            })
            HttpUtils.setHttpListener(object : HttpUtils.HttpListener {
                override fun errorHttp(errorUrl: String?, t: Throwable?, code: Int?) {
                    DomainHelper.getInstance().errorHttp(errorUrl, t, code)
                }
            })
            UpLoadClient.setOssUpLoadListener(object : IOSSUpLoadConfig {
                // Returns the upload config only when getObsConfig reports ok; any other result
                // yields null.
                override suspend fun onUpLoadConfig(): BeanUpLoadConfig? {
                    val result = ConfigSocketApi.getObsConfig()
                    if (result.ok) {
                        return result.data
                    }
                    return null
                }

            })
            DomainHelper.getInstance().init()
            setCaChePath(app)
        }
    }

    fun setCaChePath(app: Application) {
        DownClient.getInstance().cachePath = "GoChat"
    }

    override fun onAccountLogin(userId: Long) {

        //用户资料文件夹区分
        AppDirsManager.initForUser(userId)

        //原MMKV文件保存地点
        var path = PathUtils.getInternalAppDataPath() + "/GoChat/" + EncryptUtils.encryptMD5ToString(userId.toString())
        Mloger.D("===========$path")
        // Set after the path is built, so later MMKV use goes to this user's folder.
        MMKVHelper.setPath(path)

        DownClient.getInstance().nowUserId = userId.toString()

        MODataHelper.login()

        mLaunch {
            Mloger.d("当前用户Id: ${userId}   FD最大为 ${FDChecker.getFdMax()}")
        }
    }

    override fun onAccountMain() {
        // The device upload waits for the register callback, so the token is read only after
        // registration.
        PushHelper.register {
            uploadDevice()
        }

        mLaunch {
            ConfigSocketApi.uploadAdjustId()
        }

        checkSignatures()
        LanguageHelper.syncServiceTranslate()
    }

    override fun onAgreePolicy(app: Application) {
        //数据上报初始化
        MODataHelper.init(app)
        PushHelper.init(app)
        LanguageHelper.syncServiceTranslate()
        LevelConfigHelper.syncServiceLevelConfig()
    }

    override fun onAccountOutLogin() {
        PushHelper.clear()
        endTimerTask()
    }

    override fun onFront() {

    }

    override fun onBack() {

    }

    fun checkSignatures() {

        //读自己Release签名
        mLaunch {
            val appSignaturesMD5 = AppUtils.getAppSignaturesMD5().toString()
            Mloger.d("当前应用签名   $appSignaturesMD5")
            val realASx = "[23:24:B7:DB:A5:5D:28:6C:DE:16:62:38:4D:FC:26:95]"
            // The signature list read at runtime is compared as text with a fixed string. A
            // mismatch blocks nothing and only logs a line plus an error stack trace tagged sign
            // with the user id.
            if (realASx != appSignaturesMD5) {
                Mloger.d("当前应用签名不一致 ")

                Mloger.printErrStackTrace(
                    Throwable("当前应用签名不一致  读取到" + appSignaturesMD5 + "  userId:" + UserInfoUtils.getInstance().userId),
                    "sign"
                )
            }
        }

    }


    /**
     * 连接状态变化
     */
    override fun onConnectState(state: Int) {
        // Every state is posted to observers before the timer is touched.
        val connectState = MSocketConnectState.convert(state)
        EventHelper.socketConnectEvent.postValue(connectState)

        when (connectState) {
            MSocketConnectState.NO_CONNECT -> {
                endTimerTask()
            }

            MSocketConnectState.CONNECT_FAIL -> {
                endTimerTask()
            }

            else -> {

            }
        }
    }

    override fun onMainSocketAuth() {

        //启动上报定时任务
        reportManOnline()
    }


    /**
     * Non-null only while an online-report timer is running; reportManOnline uses it as the guard
     * against starting a second timer.
     */
    private var timeTask: MTimerTask? = null

    /**
     * 结束 上报定时任务
     */
    private fun endTimerTask() {
        // Cancelling and then nulling lets reportManOnline create a new timer on the next auth.
        timeTask?.let {
            it.cancel()
            timeTask = null
        }
    }


    /**
     * 上报在线 男性
     */
    @Synchronized
    fun reportManOnline() {

        // Only male users report, and a second call while a timer exists returns without change.
        if (!UserInfoUtils.getInstance().isMale) return

        if (null != timeTask) return

        timeTask = MTimerTask()

        // Both timing arguments are 10 × 60 × 1000 = 600000 ms.
        timeTask!!.interval(10L * 60 * 1000, 10L * 60 * 1000) { l ->

            if (l == 0L) return@interval

            // Each report is launched on Dispatchers.IO.
            mLaunch(context = Dispatchers.IO) {
                // 男性 <1303>在线
                //方法:EVENT_REPORT
                Mloger.d("开始上报在线 男性")
                // Sends event 1303 with 0L as its second argument.
                ReportApi.eventReport(1303, 0L)
            }

        }

    }


    fun uploadDevice() {
        mLaunch {
            val tokenId = PushHelper.getTokenId()
            ReportApi.uploadDevice(tokenId)
        }
    }


}
