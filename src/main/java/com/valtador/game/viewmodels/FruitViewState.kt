/*
 * These are the states the fruit game screen can receive, covering bets, game info, round results,
 * king info and rules. An observer chooses its reaction by subclass.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.valtador.game.bean.BeanFruitInfo
import com.valtador.game.bean.BeanFruitKingReply
import com.valtador.game.bean.BeanFruitResult

sealed class FruitViewState : BaseViewState() {

    class BetFruitSuccess(val fruit: Int, val gameId: Long, val coin: Long) : FruitViewState()
    class Error(val msg: String, val code: Int) : FruitViewState()
    /**
     * It carries no data; the subclass alone is the signal.
     */
    class ShowRechargeDialog() : FruitViewState()

    class GetGameFruitInfoSuccess(val data: BeanFruitInfo) : FruitViewState()
    class GetGameFruitInfoError(val msg: String) : FruitViewState()

    class GetGameFruitResultSuccess(val data: BeanFruitResult) : FruitViewState()
    /**
     * Unlike the other error states, it carries the round's gameId and endTime instead of a
     * message.
     */
    class ReGetGameFruitResultError(val gameId: Long, val endTime: Long) : FruitViewState()

    class ReqFruitKingInfo(val fruitKingInfo: BeanFruitKingReply) : FruitViewState()

    class ReqFruitRuleInfo(val ruleUrl: String) : FruitViewState()

}
