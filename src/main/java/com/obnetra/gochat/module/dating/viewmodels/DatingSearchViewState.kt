/*
 * Search outcomes for rooms, users and families. Each kind has a success state carrying a
 * SearchReply and an error state carrying a message and code, so observers can tell which search
 * produced the result.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.SearchReply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class DatingSearchViewState : BaseViewState() {
    class SearchRoomSuccess(val data: SearchReply) : DatingSearchViewState()
    class SearchRoomError(val msg: String, val code: Int) : DatingSearchViewState()
    class SearchUserSuccess(val data: SearchReply) : DatingSearchViewState()
    class SearchUserError(val msg: String, val code: Int) : DatingSearchViewState()
    class SearchFamilySuccess(val data: SearchReply) : DatingSearchViewState()
    class SearchFamilyError(val msg: String, val code: Int) : DatingSearchViewState()



}
