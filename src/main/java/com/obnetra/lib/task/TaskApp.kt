/*
 * Plugs the task module into app lifecycle callbacks and registers it under a router path. Only
 * account logout does work, releasing task state through TaskManger. Every other callback is
 * empty.
 */
package com.obnetra.lib.task

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.provider.IAppLifecycle

@Route(path = "/i_task/app")
class TaskApp : IAppLifecycle {
    override fun onAccountOutLogin() {
        TaskManger.releaseTask()
    }

    override fun attachBaseContext(base: Context) {
    }

    override fun init(context: Context?) {

    }

    override fun onCreate(app: Application) {

    }

    override fun onAccountMain() {

    }

    override fun onAccountLogin(userId: Long) {

    }


    override fun onMainSocketAuth() {

    }

    override fun onFront() {

    }


    override fun onBack() {

    }


    override fun onConnectState(state: Int) {

    }

    override fun onAgreePolicy(app: Application) {
    }
}
