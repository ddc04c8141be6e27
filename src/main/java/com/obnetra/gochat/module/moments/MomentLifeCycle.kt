/*
 * Registers under an ARouter path as the moments module's app-lifecycle hook; every callback, from
 * attachBaseContext through login, foreground, background and logout, has an empty body, so the
 * module does no work at these points.
 */
package com.obnetra.gochat.module.moments

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.provider.IAppLifecycle

@Route(path = "/i_moment/app")
class MomentLifeCycle: IAppLifecycle {
    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(app: Application) {

    }

    override fun init(context: Context?) {

    }

    override fun onAgreePolicy(app: Application) {

    }

    override fun onAccountLogin(userId: Long) {
    }

    override fun onAccountMain() {
    }


    override fun onFront() {
    }

    override fun onBack() {
    }

    override fun onAccountOutLogin() {
    }

}
