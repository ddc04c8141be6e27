/*
 * The outcomes of an account cancellation request: a success carries nothing, and an error carries
 * a message and a numeric code.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class SettingAccountCancelState : BaseViewState(){
    class SettingAccountError(val errMsg : String,val code: Int) : SettingAccountCancelState()
    class AccountCancelSuccess() : SettingAccountCancelState()
}
