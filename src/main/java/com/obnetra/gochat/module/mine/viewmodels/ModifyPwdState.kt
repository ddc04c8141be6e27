/*
 * Outcomes of setting a password: success, failure with message and code, or loading.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class ModifyPwdState: BaseViewState() {
    object SetPasswordSuccessful : ModifyPwdState()
    class SetPasswordFailed(val errMsg: String, val code: Int) : ModifyPwdState()
    object Loading : ModifyPwdState()
}
