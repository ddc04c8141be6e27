/*
 * Results that ApplyMicViewModel publishes: the applicant users, a failed list load with the
 * server's message and code, or one applied operation.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class ApplyMicViewState : BaseViewState() {
    class ApplyMicListFailed(val msg: String, val code: Int) : ApplyMicViewState()

    class ApplyMicList(val applyList: List<BeanUserInfo>) : ApplyMicViewState()

    class ApplyMicOperate(val userId: Long, val op: Int) : ApplyMicViewState()
}
