/*
 * Gives the IM socket layer its auth key, token, domains, device info, language, channel and
 * timeout, read from app helpers on each access, and reacts to its events. Each connection state
 * change goes to AppLifeCycleManager, and state 2 also loads the global config. Login expiry first
 * stops any current call. It then marks the account as logged in elsewhere and shows a kick-off
 * prompt, or it shows a session timeout dialog once a suitable screen is on top.
 */
package com.obnetra.gochat.lib.base

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ILoginFragment
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.app.AppLifeCycleManager
import com.obnetra.gochat.lib.base.utils.AppInfoUtils
import com.obnetra.gochat.lib.base.utils.DomainHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.channel.ChannelUtils
import com.obnetra.gochat.lib.framework.base.AppManager
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.im.sdk.MOOptions
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SocketStateListener : MOOptions.ISocketStateListener {


    /**
     * Becomes true after the first state 2 event and is never reset here.
     */
    private var isConfig = false


    override val authKey: Long get() = UserInfoUtils.getInstance().getAuthKey()

    override fun onSocketConnectState(state: Int) {

        AppLifeCycleManager.onSocketConnectState(state)

        // Config is loaded again on every state 2 event, not only the first one.
        if (state == 2) {

            Mloger.D("=============5010")
            GlobalConfig.getInstance().initConfig()
            isConfig = true
        }
    }

    override fun onLoginExpired(isOtherLogin: Boolean, msg: String) {

        // Once the account is flagged as logged in elsewhere, later expiry pushes are ignored, so
        // the kick-off prompt is shown only once. The flag is set in the else branch below.
        if (UserInfoUtils.getInstance().isOtherLoginStatus()) {
            return
        }
        Mloger.d(
            "~~~~~~~~" + "登录状态推送" + "  是否其他地方登录:" + isOtherLogin + "  " + msg
        )
        ProHelper.getCall().stopNowCall()
        if (!isOtherLogin) { // 不是其他地方登录
            //如果是启动页延后弹窗
            AppManager.getInstance().topActivity()?.localClassName?.let {
                if (it.contains("SplashActivity")) {
                    Mloger.d("~~~~~~~~" + "登录状态推送" + "  启动页延后")
                    mLaunch {
                        delay(1000)
                        onLoginExpired(isOtherLogin, msg)
                    }
                    return
                }
            }

            // On any screen other than login, the timeout dialog is shown at once, but only for a
            // logged-in user. The method returns either way.
            AppManager.getInstance().topActivity()?.localClassName?.let {
                if (!it.contains("LoginActivity")) {
                    //如果是游客模式，不展示弹窗
                    if (UserInfoUtils.getInstance().isLogin()) {
                        ProHelper.getMessage().showLoginOutTimeDialog(msg)
                    }
                    return
                }
            }

            // Reached when the login screen is on top or there is no top activity. After one
            // second, the dialog shows only if the top activity is an ILoginFragment that reports
            // it is not logged in.
            mLaunch {
                delay(1000)
                Mloger.d("~~~~~~~~" + "登录状态推送" + "  " + AppManager.getInstance().topActivity())
                AppManager.getInstance().topActivity()?.apply {
                    var iLoginFragment = (this as? ILoginFragment)
                    if (iLoginFragment != null) {
                        Mloger.d("~~~~~~~~" + "登录状态推送" + "  " + iLoginFragment.isLogin())
                        if (!iLoginFragment.isLogin()) {
                            ProHelper.getMessage().showLoginOutTimeDialog(msg)
                        }

                    }
                }
            }
        } else {
            // 保存当前登录状态为其他地方登录
            mLaunch {
                // The flag is stored before switching to the main thread, where the dating
                // module's client is stopped and the kick-off prompt is shown.
                UserInfoUtils.getInstance().setOtherLoginStatus(true)
                withContext(Dispatchers.Main) {
                    ProHelper.getDating().stopAgoraClient()

                    AroHelper.Login.getLoginProvider().showAccountKickOff()
                }
            }
        }
    }

    override fun getSocketDomain(nowDomain: String): String {
        Mloger.D("获取当前域名  " + nowDomain)
        return DomainHelper.getInstance().getSocketDomain(nowDomain)
    }

    override fun socketSendHeart() {

    }

    /**
     * A missing token is passed on as an empty string.
     */
    override val userToken: String get() = UserInfoUtils.getInstance().getUserToken() ?: ""

    override fun getSocketDomainAddress(type: Int, socketUrl: String): String {
        Mloger.D("获取当前域名 $socketUrl")
        return DomainHelper.getInstance().getSocketDomainAddress(type, socketUrl)
    }

    override val deviceInfo: Map<String, Any> get() = AppInfoUtils.getDeviceInfoMap()

    override val nowLanguage: String? get() = LanguageHelper.getNowLanguage()?.language

    override val channel: String get() = ChannelUtils.getChannel()

    override fun getTranslateStr(value: String): String = LanguageHelper.getTranslateValue(value)

    override val connectTimeOut: Int get() = DomainHelper.getInstance().getSocketTimeOut()

    override val isAuditEnv: Boolean get() = DomainHelper.getInstance().isAuditEnv()
}
