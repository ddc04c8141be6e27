/*
 * Defines the closed set of results a noble-screen view model can emit, each subclass carrying the
 * data or error message for one outcome, so a Kotlin when over them can be exhaustive.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanNoble
import com.obnetra.gochat.lib.api.arouter.bean.BeanNobleAuthority
import com.obnetra.gochat.lib.api.arouter.bean.VipListReply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.mine.bean.BeanNobleReply

sealed class MineNobleViewState : BaseViewState() {
    class ActiveVipError(val msg: String) : MineNobleViewState()
    class ActiveVipSuccess(val id: Int) : MineNobleViewState()
    class GetUnActiveVipListError(val msg: String) : MineNobleViewState()
    class GetUnActiveVipListSuccess(
        val reply: VipListReply,
        val isFirst: Boolean
    ) : MineNobleViewState()

    /**
     * noble is nullable, so a receiver must handle an authority list that arrives without a noble.
     */
    class ReqCurrentNoblePrivileges(
        val authorityList: List<BeanNobleAuthority>,
        val noble: BeanNoble?
    ) : MineNobleViewState()

    class ReqNobleInfoFailed(val errMsg: String, val code: Int) : MineNobleViewState()

    class ReqNobleList(val nobleReply: BeanNobleReply) : MineNobleViewState()

    class ReqUserInfo(
        val userId: Long, val noble: BeanNoble?
    ) : MineNobleViewState()

    /**
     * As an object, Loading has one shared instance and carries no payload.
     */
    object Loading : MineNobleViewState()

}
