/*
 * Outcomes of account-binding operations as view states, covering binding, unbinding, email
 * binding, the bind list, merging and errors; the sealed hierarchy lets an observer handle every
 * case exhaustively with when.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BindListReply
import com.obnetra.gochat.lib.api.arouter.bean.BindReply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class AccountSecurityState : BaseViewState(){

    class Error(val msg: String):AccountSecurityState()

    class BindSuccess(val reply: BindReply):AccountSecurityState()

    /**
     * Unlike the bind results, this carries no server reply, only the isOnly flag and a type
     * value.
     */
    class UnBindSuccess(val isOnly: Boolean, val type: Int):AccountSecurityState()

    class GetBindListSuccess(val bindList: BindListReply):AccountSecurityState()

    class EmailBindSuccess(val reply: BindReply) : AccountSecurityState()

    class EmailUnbindSuccess(): AccountSecurityState()

    class BindMergeSuccess(val targetId: Long) : AccountSecurityState()

}
