/*
 * Wraps a single FacebookLogin instance behind static calls. init creates and initializes it
 * inside an mLaunch block, startLogin passes the caller's success and error callbacks, and
 * loginResultParser forwards the activity result to it.
 */
package com.obnetra.gochat.lib.channel

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.obnetra.gochat.lib.channel.base.AbsLogin
import com.obnetra.gochat.lib.channel.facebook.login.FacebookLogin
import com.obnetra.gochat.lib.utils.mLaunch

/**
 * 说明: Facebook的登录工具类，用来专门处理登录操作
 */
object FacebookLoginHelper {
    /**
     * Stays null until the mLaunch block runs, and every method uses a safe call, so calls made
     * before then do nothing.
     */
    private var absLogin: AbsLogin? = null

    fun init(context: Context) {
        mLaunch {
            absLogin = FacebookLogin()
            absLogin?.init(context)
        }
    }

    fun startLogin(activity: Activity, successCallback: ((String, Int) -> Unit)?, errorCallback: ((String) -> Unit)?) {
        absLogin?.startLogin(activity, successCallback, errorCallback)
    }

    fun loginResultParser(requestCode: Int, resultCode: Int, data: Intent?) {
        absLogin?.loginResultParser(requestCode, resultCode, data)
    }

}
