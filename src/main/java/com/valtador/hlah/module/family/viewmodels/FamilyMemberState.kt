/*
 * Member-screen states: a page of members flagged by isRefresh and hasNext, plus the results of
 * ownership transfer and member status updates, with codes and messages on failure.
 */
package com.valtador.hlah.module.family.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.FamilyMember
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class FamilyMemberState : BaseViewState() {
    class LoadMemberSuccess(
        val members: List<FamilyMember>,
        val isRefresh: Boolean,
        val hasNext: Boolean
    ) : FamilyMemberState()

    class LoadMemberFailure(val code: Int, val msg: String, val isRefresh: Boolean) :
        FamilyMemberState()

    /**
     * Success states carry no data, so each one is a single object.
     */
    object TransferOwnerSuss : FamilyMemberState()

    object UpdateMemberStatusSuss : FamilyMemberState()

    class UpdateMemberStatusFail(val code: Int, val msg: String) : FamilyMemberState()
}
