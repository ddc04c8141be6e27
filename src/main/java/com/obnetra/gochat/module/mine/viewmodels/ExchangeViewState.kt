/*
 * Two states, each wrapping a BeanExchangeCoinInfo: one for requestExchangeInfo's result, one for
 * a successful exchangeCoins call.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanExchangeCoinInfo
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class ExchangeViewState : BaseViewState(){

    class ReqDiamondBalance(val info: BeanExchangeCoinInfo) : ExchangeViewState()

    class ExchangeDiamondSuccess(val info : BeanExchangeCoinInfo) : ExchangeViewState()

}
