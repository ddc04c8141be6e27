/*
 * Asks the login socket API whether an account exists and publishes the outcome as an
 * IsAccountResult on accountExistResult. The request runs in viewModelScope through httpFlow, and
 * the next callback maps both successful and failed replies onto that one result type, so
 * observers branch on success and code.
 */
package com.obnetra.gochat.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.bean.AccountExistReply
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.login.http.LoginSocketApi
import kotlinx.coroutines.launch

class InputPhoneNumViewModel: BaseViewModel() {

   val accountExistResult: MutableLiveData<IsAccountResult> = MutableLiveData<IsAccountResult>()


    fun isAccountExit(account: String){
        viewModelScope.launch {
            httpFlow {
                LoginSocketApi.isAccountExit(account)
            }.next{

                if (it.ok ){
                    // On success the reply data is cast to a nullable AccountExistReply, and the
                    // reply's msg and code are passed through unchanged.
                    accountExistResult.value = IsAccountResult(true, it.data as AccountExistReply?,account, msg = it.msg ,it.code)
                } else {
                    // code 5000 is left without posting a result
                    if (it.code == 5000)  return@next
                    // A negative code, for example -1, has its message replaced by the localized
                    // network_error string before it is posted.
                    if (it.code < 0){
                        it.msg= StringUtils.getString(R.string.network_error)
                    }
                    // The failure result has no reply but keeps the queried account, so observers
                    // can tell which input failed.
                    accountExistResult.value = IsAccountResult(
                        false,
                        null,
                        account,
                        msg = it.msg,
                        it.code
                    )
                }

            }
        }
    }


    /**
     * Success mirrors the reply's ok flag, and reply stays null on every failure path.
     */
    data class IsAccountResult(val success: Boolean,
                               val reply: AccountExistReply?,
                               val account: String,
                                val msg:String,
                               val code: Int)
}
