/*
 * Quick login view model: sends a third-party auth token and login type to the server through
 * LoginSocketApi and publishes the outcome as a GetThreeAuthResult on getThreeAuthResult for
 * observers. The other entry point asks UpgradeManager to check the app version from the login
 * screen.
 */
package com.obnetra.gochat.module.login.viewmodel

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.bean.ThreeAuthReply
import com.obnetra.gochat.lib.common.upgrade.UpgradeManager
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.login.http.LoginSocketApi

import kotlinx.coroutines.launch

/**
 * 便捷登录
 *
 */
class QuickLoginViewModel : BaseViewModel() {

    //获取授权token结果
    val getThreeAuthResult = MutableLiveData<GetThreeAuthResult>()

    /**
     * 获取授权token
     */
    fun threeAuthLoginPre(token: String, loginType: Int) {
        viewModelScope.launch {
            // The reply's ok flag decides which result is posted; code and msg are only read on
            // failure.
            httpFlow { LoginSocketApi.getThreeAuth(token, loginType) }.next {
                if (it.ok) {
                    // On success the original token is carried along with the reply, so the
                    // observer can continue the login with it.
                    getThreeAuthResult.value = GetThreeAuthResult(
                        true, it.data, it.msg, token, loginType
                    )
                } else {
                    // A negative code is treated as a network failure: the reply's message is
                    // replaced with the localized network_error string, e.g. code -1 shows that
                    // text instead of the message in the reply.
                    if (it.code < 0) {
                        it.msg = StringUtils.getString(com.obnetra.gochat.lib.common.R.string.network_error)
                    }
                    // Failure results have a null reply, and their token falls back to the empty
                    // default.
                    getThreeAuthResult.value = GetThreeAuthResult(
                        false, null, it.msg, loginType = loginType
                    )
                }
            }
        }
    }

    fun checkVersion(activity: Activity) {
        launch {
            // isFromLogin = true marks this check as started from the login flow.
            UpgradeManager.checkVersion(activity, isFromLogin = true)
        }
    }

    /**
     * 获取授权token
     * @property isSuccess Boolean
     * @property reply ThreeAuthReply?
     * @property msg String
     * @property token String
     */
    data class GetThreeAuthResult(
        val isSuccess: Boolean,
        val reply: ThreeAuthReply?,
        val msg: String,
        val token: String = "",
        val loginType: Int
    )

    /**
     * 绑定手机号返回
     * @property isSuccess Boolean
     * @property msg String
     */
    data class BindPhoneReply(
        val isSuccess: Boolean,
        val msg: String
    )

    /**
     * 预取号返回
     * @property isSuccess Boolean
     * @property token String
     * @property accessCode String
     */
    data class OneClickPreNumResult(
        val isSuccess: Boolean,
        val token: String,
        val accessCode: String,
        val isPreFetch: Boolean? = false
    )
}
