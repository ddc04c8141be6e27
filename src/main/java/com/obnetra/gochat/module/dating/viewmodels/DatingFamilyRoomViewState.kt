/*
 * The two outcomes of a family room load; both keep isRefresh so an observer can tell a reset list
 * from a continued one.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class DatingFamilyRoomViewState : BaseViewState() {
    class GetFamilyRoomSuccess(val data: CountryRoomListReply, val isRefresh: Boolean) : DatingFamilyRoomViewState()
    class Error(val msg: String, val code: Int, val isRefresh: Boolean) : DatingFamilyRoomViewState()
}
