/*
 * Sealed view states that a guild data view model emits: one carries the owner income reply, the
 * other the owner member reply.
 */
package com.valtador.union.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.valtador.union.bean.BeanGuildOwnerIncomeDataReply
import com.valtador.union.bean.BeanGuildOwnerMemberDataReply

sealed class GuildDataViewState : BaseViewState() {

    class GetIncomeData(val data: BeanGuildOwnerIncomeDataReply):GuildDataViewState()
    class GetMemberData(val data: BeanGuildOwnerMemberDataReply):GuildDataViewState()
}
