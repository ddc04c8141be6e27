/*
 * Sealed set of states for the roulette screen: loaded info, a rule URL, a failed info load, a
 * roulette result, and a singleton signal to show the recharge dialog.
 */
package com.valtador.hlah.module.games.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.valtador.hlah.module.games.bean.BeanRouletteInfo
import com.valtador.hlah.module.games.bean.BeanRouletteResult

sealed class RouletteViewState : BaseViewState() {
    class ReqRouletteInfo(val rouletteInfo: BeanRouletteInfo) : RouletteViewState()
    class ReqRouletteRuleInfo(val ruleUrl: String) : RouletteViewState()
    class ReqRouletteInfoFailed(val msg: String) : RouletteViewState()

    class ReqRouletteResult(val result: BeanRouletteResult) : RouletteViewState()

    object ShowRechargeDialog : RouletteViewState()
}
