/*
 * Models the results of settings changes as sealed subclasses: success and failure cases for plain
 * settings, fee settings and the fee-rule list, plus an invite-code success that carries no data.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.mine.bean.BeanChargeRuleList

sealed class MineSettingViewState : BaseViewState() {
    class SettingFailed(val msg: String, val type: Int) : MineSettingViewState()
    class SettingFeeFailed(
        val msg: String,
        val type: Int, val code: Int
    ) : MineSettingViewState()

    class SettingFeeList(
        val feeList: BeanChargeRuleList, val title: String, val type: Int
    ) : MineSettingViewState()

    class SettingFeeListFailed(
        val msg: String, val code: Int
    ) : MineSettingViewState()

    class SettingFeeSuccessful(val type: Int, val value: Int) : MineSettingViewState()
    /**
     * Being an object, this case has a single instance and holds no fields.
     */
    object SettingInviteCodeSuccessful : MineSettingViewState()
    class SettingSuccessful(val type: Int, val value: Int) : MineSettingViewState()
}
