/*
 * Runs Google Sign-In and hands the resulting ID token to the caller. The single-argument
 * startLogin builds the sign-in options if needed, creates a client, signs out any cached account
 * and launches the sign-in activity with request code GOOGLE_LOGIN_CODE. The host activity must
 * forward its activity result to loginResultParser. That method reads the account from the
 * returned intent and calls the success callback with the token and type 1. Sign-in failures
 * raised as ApiException are turned into error messages.
 */
package com.obnetra.gochat.lib.channel.google.login

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.obnetra.gochat.lib.channel.R
import com.obnetra.gochat.lib.channel.base.AbsLogin
import com.obnetra.gochat.lib.utils.string
import com.tencent.mars.xlog.Mloger

class GoogleLogin : AbsLogin() {
    companion object {
        const val GOOGLE_LOGIN_CODE = 1  //google的识别标识
    }

    //google的登录的基础参数
    private var googleClient: GoogleSignInClient? = null

    //配置
    lateinit var gso: GoogleSignInOptions


    /**
     * gso is rebuilt only while no client exists, so after the first startLogin, later init calls
     * keep the options already built.
     */
    override fun init(context: Context) {
        //申请邮箱和ID
        if (null == googleClient) {
            gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build()
        }
    }

    override fun startLogin(activity: Activity) {
        //创建对象
        if (null == googleClient) {
            // Lets startLogin work without a prior init, since gso is lateinit and
            // GoogleSignIn.getClient needs it.
            init(activity.applicationContext)
        }
        googleClient = GoogleSignIn.getClient(activity, gso)
        //先退出谷歌账户的登录
        googleClient?.signOut()
        activity.startActivityForResult(googleClient?.signInIntent, GOOGLE_LOGIN_CODE)


    }

    override fun startLogin(activity: Activity, successCallback: ((String, Int) -> Unit)?, errorCallback: ((String) -> Unit)?) {

    }

    override fun loginResultParser(
        requestCode: Int, resultCode: Int, data: Intent?,
        successCallback: ((String, Int) -> Unit)?,
        errorCallback: ((String) -> Unit)?
    ) {
       // Results with any other request code are ignored, so both callbacks stay silent.
       when(requestCode){
           GOOGLE_LOGIN_CODE->{
               var task: Task<GoogleSignInAccount>? = GoogleSignIn.getSignedInAccountFromIntent(data)
               if (task == null) {
                   Mloger.e("task：null")
                   errorCallback?.invoke("")
               }
               try {
                   val account: GoogleSignInAccount = task!!.getResult(ApiException::class.java)
                   val id_token: String? = account.idToken
                   // An account without an ID token calls neither callback.
                   id_token?.also {
                       successCallback?.apply {
                           // 1 identifies a Google login
                           this.invoke(it, 1)
                       }
                   }

               } catch (e: ApiException) {
                   e.printStackTrace()
                   //需要安装google服务
                   if ("12500" == e.message) {
                       errorCallback?.invoke(string(R.string.login_please_install_google_server))
                   } else {
                       errorCallback?.invoke("")
                   }
                   Mloger.e("ApiException:" + e.message)
               }
           }else->{

        }
       }
    }


}
