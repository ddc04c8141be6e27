/*
 * Picks one login provider by build channel and routes login calls to it. init must run first,
 * because startLogin and loginResultParser do nothing while absLogin is null. Unlike
 * FacebookLoginHelper, the success and error callbacks are given when the result is parsed, not
 * when login starts.
 */
package com.obnetra.gochat.lib.channel

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.obnetra.gochat.lib.channel.base.AbsLogin
import com.obnetra.gochat.lib.channel.google.login.GoogleLogin
import com.obnetra.gochat.lib.channel.huawei.login.HuaweiLogin
import com.obnetra.gochat.lib.utils.mLaunch

object LoginHelper {
    private var absLogin: AbsLogin? = null

    fun init(context: Context) {
        mLaunch {
            // Only the exact value "huawei" selects HuaweiLogin; "google" and every other channel
            // value get GoogleLogin.
            absLogin = if (ChannelUtils.isChannelHuawei()) {
                HuaweiLogin()
            } else {
                GoogleLogin()
            }
            absLogin?.init(context)
        }
    }

    fun startLogin(activity: Activity) {
        absLogin?.startLogin(activity)
    }

    fun loginResultParser(
        requestCode: Int, resultCode: Int, data: Intent?,
        successCallback: ((String, Int) -> Unit)? = null,
        errorCallback: ((String) -> Unit)? = null
    ) {
        absLogin?.loginResultParser(requestCode, resultCode, data, successCallback, errorCallback)
    }
}
