/*
 * Registers under an ARouter path as an app lifecycle hook. Every callback body is empty, so the
 * login module does nothing at startup, on policy agreement, on account changes or on foreground
 * and background switches.
 */
package com.obnetra.gochat.module.login

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.provider.IAppLifecycle

@Route(path = "/i_login/app")
class LoginLifecycle : IAppLifecycle {

    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(app: Application) {

    }

    override fun onAgreePolicy(app: Application) {
    }

    override fun onAccountLogin(userId: Long) {
    }

    override fun onAccountMain() {
    }

    override fun onAccountOutLogin() {

    }

    override fun onFront() {

    }

    override fun onBack() {
    }

    override fun init(context: Context) {
    }
}
