/*
 * Drives Facebook login through the SDK's LoginManager singleton and reports the access token to
 * the caller's callbacks. init clears any prior session and creates the CallbackManager.
 * startLogin registers a result callback on it and launches the login screen. The host activity
 * must then pass its activity result to loginResultParser, which feeds the CallbackManager so the
 * registered callback fires. init must run before startLogin, because without a CallbackManager
 * startLogin does nothing.
 */
package com.obnetra.gochat.lib.channel.facebook.login

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.obnetra.gochat.lib.channel.base.AbsLogin
import com.tencent.mars.xlog.Mloger

class FacebookLogin : AbsLogin() {
    companion object {
        private const val PUBLIC_PROFILE = "public_profile"
        private const val USER_POSTS = "user_posts"
        private const val EMAIL = "email"
        private const val AUTH_TYPE = "request"
    }

    private var facebookCallback: CallbackManager? = null
    override fun init(context: Context) {
        //退出登录
        LoginManager.getInstance().logOut()
        facebookCallback = CallbackManager.Factory.create()
    }

    override fun startLogin(activity: Activity, successCallback: ((String, Int) -> Unit)?, errorCallback: ((String) -> Unit)?) {
        LoginManager.getInstance().logOut()
        // Each call registers a new callback on the same manager, capturing this call's success
        // and error lambdas.
        facebookCallback?.also { callback ->
            LoginManager.getInstance().registerCallback(callback, object : FacebookCallback<LoginResult> {
                override fun onCancel() {

                }

                override fun onError(exception: FacebookException) {
                    // When the exception has no message, neither the caller nor the log hears of
                    // the failure.
                    exception.message?.let {
                        errorCallback?.invoke(it)
                        Mloger.e(it)
                    }
                }

                override fun onSuccess(result: LoginResult) {
                    // 3 identifies a Facebook login
                    successCallback?.invoke(result.accessToken.token, 3)
                    Mloger.e(result.toString())
                }
            })
            LoginManager.getInstance().logIn(activity, listOf(EMAIL, PUBLIC_PROFILE))
        }
    }


    override fun loginResultParser(requestCode: Int, resultCode: Int, data: Intent?, successCallback: ((String, Int) -> Unit)?, errorCallback: ((String) -> Unit)?) {
        // The callback parameters here go unused; results reach the lambdas that were given to
        // startLogin.
        facebookCallback?.onActivityResult(requestCode,resultCode,data)
    }

    override fun startLogin(activity: Activity) {

    }
}
