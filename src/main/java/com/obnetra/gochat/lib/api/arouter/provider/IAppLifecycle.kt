/*
 * Declares an ARouter service that receives app-wide lifecycle, policy, connection and account
 * events. onConnectState and onMainSocketAuth have empty default bodies, so implementers may skip
 * them. Every other method here has no body and must be overridden.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

interface IAppLifecycle:IProvider {
    fun onCreate(app: Application)
    fun attachBaseContext(base: Context)
    fun onFront()
    fun onBack()

    /**
     * 账号登出
     *
     */
    fun onAccountOutLogin()

    fun onAccountMain()

    fun onAgreePolicy(app: Application)

    fun onAccountLogin(userId: Long)

    fun onConnectState(state: Int) {}

    fun onMainSocketAuth(){}
}
