/*
 * Holds the two outcomes of the remark-name request: a shared success object, or a tip that
 * carries the failure text.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class PersonalSettingViewState : BaseViewState() {

    //设置备注名成功
    object ReqSetRemarkNameSuccess : PersonalSettingViewState()

    //request fail返回信息
    class ReqSettingTip(val tips: String) : PersonalSettingViewState()
}
