/*
 * Drives a screen of account bindings by calling MineSocketApi and posting each outcome to
 * viewState as an AccountSecurityState. Every public request runs inside launch: httpFlow wraps
 * the call and next receives the reply. A reply with ok set, plus non-null data where data is
 * used, posts the matching success state; any other reply posts Error with the reply's msg. Only
 * getBindList also updates the fields bindList and isOnly.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData

import com.obnetra.gochat.lib.api.arouter.bean.BindListReply
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.mine.http.MineSocketApi

class AccountSecurityViewModel: StateViewModel<AccountSecurityState>() {

    /**
     * Holds the reply from the last successful getBindList and stays null until one arrives; a
     * failed call leaves the old value in place.
     */
    var bindList: BindListReply? = null

    override val viewState = MutableLiveData<AccountSecurityState>()

    /**
     * Set only by checkIsOnly; thirdPartyUnbind takes its own isOnly argument instead of reading
     * this field.
     */
    var isOnly: Boolean? = false

    fun getBindList() = launch {
        httpFlow {
            MineSocketApi.getBindList()
        }.next {
            when {
                it.ok && it.data != null -> {
                    // Both fields are updated before the state is posted, so an observer reacting
                    // to GetBindListSuccess reads current values.
                    checkIsOnly(it.data!!)
                    bindList = it.data
                    viewState.value = AccountSecurityState.GetBindListSuccess(it.data!!)
                }
                else ->
                    viewState.value = AccountSecurityState.Error(it.msg)
            }
        }
    }

    // 只有一个绑定项时为唯一绑定
    fun checkIsOnly(bindList: BindListReply) {
        // Counts entries whose bind flag is true: flags true, false, true give 2, so isOnly
        // becomes false; null or empty items give 0, so isOnly is also false.
        var count = 0
        bindList.items?.forEach {
            if (it.bind) count++
        }
        isOnly = count == 1
    }

    //三方解绑
    fun thirdPartyUnbind(type: Int, isOnly: Boolean) = launch {
        httpFlow {
            MineSocketApi.unBind(type)
        }.next {
            when {
                it.ok ->
                    viewState.value = AccountSecurityState.UnBindSuccess(isOnly,type)
                else ->
                    viewState.value = AccountSecurityState.Error(it.msg)
            }
        }
    }

    fun thirdPartyBind(type: Int, authCode: String) = launch {
        httpFlow {
            MineSocketApi.bind(type, authCode)
        }.next {
            when {
                // A reply that is ok but has null data still posts Error.
                it.ok && it.data != null ->
                    viewState.value = AccountSecurityState.BindSuccess(it.data!!)
                else ->
                    viewState.value = AccountSecurityState.Error(it.msg)
            }
        }
    }

    fun thirdPartyBindMerge(targetId: Long) = launch {
        httpFlow {
            MineSocketApi.bingMerge(targetId)
        }.next {
            when {
                it.ok ->
                    viewState.value = AccountSecurityState.BindMergeSuccess(targetId)
                else ->
                    viewState.value = AccountSecurityState.Error(it.msg)
            }
        }
    }

    /**
     * 邮箱解绑
     *
     * @param type 解绑类型
     * @param email 邮箱
     * @param code 验证码
     */
    fun emailUnBind(type: Int, email: String, code: String) = launch {
        httpFlow {
            MineSocketApi.emailUnbind(type, email, code)
        }.next {
            when {
                it.ok ->
                    viewState.value = AccountSecurityState.EmailUnbindSuccess()
                else ->
                    viewState.value = AccountSecurityState.Error(it.msg)
            }
        }
    }

    /**
     * 邮箱绑定
     *
     * @param type 绑定类型
     * @param email 邮箱
     * @param password 登录密码
     * @param code 验证码
     */
    fun emailBind (type: Int, email: String, password: String, code: String) = launch {
        httpFlow {
            MineSocketApi.emailBind(type, email, password, code)
        } .next {
            when {
                // As with thirdPartyBind, ok with null data falls through to Error.
                it.ok && it.data != null ->
                    viewState.value = AccountSecurityState.EmailBindSuccess(it.data!!)
                else ->
                    viewState.value = AccountSecurityState.Error(it.msg)
            }
        }
    }
}
