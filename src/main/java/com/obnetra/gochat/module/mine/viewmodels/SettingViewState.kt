/*
 * States the settings view model can post: loading, and success or failure results for the
 * invite-code, guild-status and merchant-status checks.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.valtador.union.bean.GuildStatusReply

sealed class SettingViewState : BaseViewState() {

    object Loading : SettingViewState()

    class CheckInviteCodeSuccess(): SettingViewState()

    class CheckGuildStatusSuccess(val data: GuildStatusReply?): SettingViewState()
    /**
     * Carries the server's error message together with its numeric code.
     */
    class CheckGuildStatusError(val errMsg: String, val code: Int) : SettingViewState()

    class CheckMerchantStatusSuccess(val data: String): SettingViewState()

}
