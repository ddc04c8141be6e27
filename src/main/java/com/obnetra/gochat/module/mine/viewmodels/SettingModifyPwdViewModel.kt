/*
 * Runs a password change by posting Loading, calling MineSocketApi.modifyEmailPassword with the
 * old password, new password and email, then posting a success or failure state based on the
 * result.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.mine.http.MineSocketApi

class SettingModifyPwdViewModel: StateViewModel<ModifyPwdState>() {
    override val viewState: MutableLiveData<ModifyPwdState> = MutableLiveData()

    fun modifyPassword(oldPwd: String, newPwd: String, email: String) {
        // Set before the coroutine starts, so observers see Loading ahead of any result state.
        viewState.value = ModifyPwdState.Loading
        launch {
            httpFlow {
                MineSocketApi.modifyEmailPassword(oldPwd, newPwd, email)
            }.next { result ->
                if (result.ok) {
                    viewState.value = ModifyPwdState.SetPasswordSuccessful
                }else{
                    // Passes on the result's msg and code so the view can show or act on them.
                    viewState.value = ModifyPwdState.SetPasswordFailed(result.msg,result.code)
                }

            }
        }
    }
}
