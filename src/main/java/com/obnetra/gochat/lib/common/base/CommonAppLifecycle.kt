/*
 * Registers the common module as an ARouter IAppLifecycle provider under its route path, so the
 * host app can call it at each lifecycle stage. Only two hooks do work: onCreate hands the
 * Application to AppsFlyerHelper.init, and onAccountLogin passes the user id to AppsFlyerHelper.
 */
package com.obnetra.gochat.lib.common.base

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.provider.IAppLifecycle
import com.obnetra.gochat.lib.common.utils.AppsFlyerHelper

@Route(path = "/i_common/app")
class CommonAppLifecycle : IAppLifecycle {
    override fun init(context: Context) {

    }

    override fun onCreate(app: Application) {
        //init appsflyer
        AppsFlyerHelper.init(app)
    }

    override fun attachBaseContext(base: Context) {

    }

    override fun onAgreePolicy(app: Application) {

    }

    override fun onAccountMain() {
    }

    override fun onFront() {

    }

    override fun onBack() {

    }
    override fun onAccountLogin(userId: Long) {
        // The Long id goes over as its decimal string, so 1234L becomes "1234".
        AppsFlyerHelper.setUserId(userId.toString())
    }
    override fun onAccountOutLogin() {
    }
}
