package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.valtador.game.bean.BeanFruitRankReply

/**
 * The two outcomes the rank view model posts: a rank reply with its self entry already resolved,
 * or a failure code and message.
 */
sealed class FruitRankViewState : BaseViewState() {
    class ReqUserRankList(val rankReply: BeanFruitRankReply) : FruitRankViewState()
    class ReqUserRankListFailed(val code: Int, val errMsg: String) : FruitRankViewState()
}
