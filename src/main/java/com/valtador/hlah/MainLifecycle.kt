/*
 * Hooks the main module into the app lifecycle through a routed IAppLifecycle implementation. On
 * creation it sets up the Dokit helper and, on newer Android versions, adds hidden API exemptions.
 * After login it loads global, prop, medal and splash configuration and may run a security check.
 * On reaching the main account state it starts domain speed checking, and the remaining callbacks
 * do nothing.
 */
package com.valtador.hlah

import android.app.Application
import android.content.Context
import android.os.Build
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.provider.IAppLifecycle
import com.obnetra.gochat.lib.base.utils.DomainHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.common.splash.SplashManager
import com.obnetra.gochat.lib.utils.dns.DomainSpeedChecker
import com.obnetra.gochat.lib.utils.secure.AppChecker
import com.valtador.hlah.ui.DokitHelper
import org.lsposed.hiddenapibypass.HiddenApiBypass

@Route(path = "/i_main/app")
class MainLifecycle : IAppLifecycle {
    override fun init(context: Context?) {
    }

    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(app: Application) {
        DokitHelper.init(app)
        // The HiddenApiBypass call runs only on API 28 (P) and later, where hidden API
        // restrictions apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            HiddenApiBypass.addHiddenApiExemptions("")
        }
    }

    override fun onAgreePolicy(app: Application) {
    }

    override fun onAccountLogin(userId: Long) {
        GlobalConfig.getInstance().initLoginConfig {}
        ProHelper.prop.initPropsConfig()
        ProHelper.medal.initMedalsConfig()
        ProHelper.honorMedal.initMedalsConfig()
        SplashManager.syncSplashInfo()
        if (GlobalConfig.getInstance().isNeedSecureCheck) {
            AppChecker.getInstance().appSecureCheck()
        }
    }

    override fun onAccountMain() {
        DomainSpeedChecker.getInstance().init(DomainHelper.getInstance().resourceDomains)
    }

    override fun onAccountOutLogin() {
    }

    override fun onFront() {

    }

    override fun onBack() {

    }
}
