/*
 * Signs a user in with a Huawei account and passes the resulting authorization code to the caller.
 * startLogin builds the auth parameters if needed, creates the auth service for the given
 * activity, logs out any earlier session and starts the sign-in activity with HUAWEI_LOGIN_CODE.
 * The host activity must forward its activity result to loginResultParser. That method calls
 * successCallback with the code, or calls errorCallback.
 */
package com.obnetra.gochat.lib.channel.huawei.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.huawei.agconnect.AGConnectInstance
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.account.service.AccountAuthService
import com.obnetra.gochat.lib.channel.base.AbsLogin
import com.tencent.mars.xlog.Mloger

class HuaweiLogin() : AbsLogin() {
    companion object {
        /**
         * Used both as the request code for the sign-in activity and as the type value passed to
         * successCallback.
         */
        const val HUAWEI_LOGIN_CODE = 2
    }

    private val TAG = "Account"
    /**
     * Requests the authorization code, email, profile and ID, and is built in init.
     */
    private var mAuthParam: AccountAuthParams? = null
    /**
     * Replaced on every startLogin call with a service bound to that call's activity.
     */
    var mAuthService: AccountAuthService? = null

    /**
     * Builds parameters only while no service exists, so after the first startLogin later calls
     * leave them unchanged.
     */
    override fun init(context: Context) {
        if (mAuthService == null) {
            mAuthParam = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setAuthorizationCode()
                .setEmail()
                .setProfile()
                .setId()
                .createParams()
        }
    }

    override fun startLogin(
        activity: Activity,
        successCallback: ((authCode: String, type: Int) -> Unit)?,
        errorCallback: ((errorMessage: String) -> Unit)?
    ) {
    }

    override fun startLogin(activity: Activity) {
        // AGConnect is initialized with the application context before any account service is
        // obtained.
        AGConnectInstance.initialize(activity.applicationContext);
        if (mAuthService == null) {
            init(activity.applicationContext)
        }
        mAuthService = AccountAuthManager.getService(activity, mAuthParam)
        // Ends the previous session on this service before the sign-in intent is started.
        mAuthService?.logout()
        activity.startActivityForResult(
            mAuthService?.signInIntent,
            HuaweiLogin.HUAWEI_LOGIN_CODE
        )

    }

    override fun loginResultParser(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        successCallback: ((authCode: String, type: Int) -> Unit)?,
        errorCallback: ((errorMessage: String) -> Unit)?
    ) {
        // Other request codes are ignored, so results for other screens trigger no callback.
        when (requestCode) {
            HuaweiLogin.HUAWEI_LOGIN_CODE -> {
                val authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data)
                if (authAccountTask.isSuccessful) {
                    val authAccount = authAccountTask.result
                    successCallback?.invoke(
                        authAccount.authorizationCode,
                        HuaweiLogin.HUAWEI_LOGIN_CODE
                    )
                } else {
                    // The error callback gets an empty message; the status code goes only to the
                    // log.
                    errorCallback?.invoke("")
                    Mloger.e("sign in failed:" + (authAccountTask.getException() as ApiException).statusCode)
                }
            }
        }
    }
}
