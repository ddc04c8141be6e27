/*
 * Sends a request to set a remark name on another user and reports the result through viewState,
 * either as the shared success object or as a tip with the reply's message.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

class PersonalSettingViewModel : StateViewModel<PersonalSettingViewState>() {

    /**
     * 页面的数据模型，使用observer界面上变为相应的状态值
     */
    override val viewState: MutableLiveData<PersonalSettingViewState> =
        MutableLiveData()

    fun setUserRemarkName(targetId: Long, remarkName: String) {
        launch {
            httpFlow {
                ProHelper.message.setUserRemark(targetId, remarkName)
            }.next {
                // A reply whose ok flag is false becomes a tip with its message; assigning value
                // rather than posting means this block has to run on the main thread.
                if (it.ok) {
                    viewState.value = PersonalSettingViewState.ReqSetRemarkNameSuccess
                } else {
                    viewState.value = PersonalSettingViewState.ReqSettingTip(it.msg)
                }
            }
        }
    }
}
