/*
 * Result states posted by GuildMemberReviewViewModel: list results carry the isRefresh flag, and
 * decision results carry either the submitted status and reason or the server's message and code.
 */
package com.valtador.union.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.valtador.union.bean.BeanGuildAudit

sealed class GuildMemberReviewViewState : BaseViewState() {
    class GetMemberReviewSuss(val data:List<BeanGuildAudit>,val isRefresh:Boolean, val hasNext: Boolean) :
            GuildMemberReviewViewState()

    class GetMemberReviewFail(val msg: String, val code: Int, val isRefresh: Boolean) :
            GuildMemberReviewViewState()

    class SubReviewSuss(val status:Int,val reason:String) :
        GuildMemberReviewViewState()

    class SubReviewFail(val msg: String, val code: Int) :
        GuildMemberReviewViewState()
}
