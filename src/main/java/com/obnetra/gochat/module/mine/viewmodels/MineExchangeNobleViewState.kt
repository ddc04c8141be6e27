/*
 * Lists the four outcomes MineExchangeNobleViewModel posts: a success and an error for the list
 * request, and the same for the exchange.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.ExchangeVipReply
import com.obnetra.gochat.lib.api.arouter.bean.VipListReply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class MineExchangeNobleViewState : BaseViewState() {
    /**
     * targetVip repeats the level passed to the request, so an observer can tell which level the
     * reply belongs to.
     */
    class GetUnCanExchangeVipListSuccess(val reply: VipListReply, val targetVip: Int) : MineExchangeNobleViewState()
    class GetUnCanExchangeVipListError(val msg: String) : MineExchangeNobleViewState()

    class ExchangeVipSuccess(val reply: ExchangeVipReply,val targetVip: Int) : MineExchangeNobleViewState()
    class ExchangeVipError(val msg: String) : MineExchangeNobleViewState()
}
