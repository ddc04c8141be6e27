/*
 * Single state the account search emits, and ReqSearchResult carries the found user, which may be
 * null.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.UserIndexReply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class PropStoreSearchViewState : BaseViewState() {
    class ReqSearchResult(val userInfo: UserIndexReply?) : PropStoreSearchViewState()
}
