/*
 * Outcomes the payment screen observes: order preparation, recharge-order preparation and H5
 * payment each carry BeanPayParams, coin payment carries a String result, and each failure case
 * carries a message and an Int code.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanPayParams
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class PayViewState : BaseViewState() {

    class ReqOrderPre(
        val orderPre: BeanPayParams
    ) : PayViewState()

    /**
     * Failure counterpart of ReqOrderPre.
     */
    class ReqOrderPreFailed(
        val errMsg: String,
        val code: Int
    ) : PayViewState()

    /**金币支付结果*/
    class ReqCoinPaySuccess(
        val pay: String
    ) : PayViewState()

    /**金币支付失败*/
    class ReqCoinPayFailed(
        val msg: String,
        val code: Int
    ) : PayViewState()

    /** 更新充值订单*/
    class ReqRechargeOrderPre(
        val orderPre: BeanPayParams
    ) : PayViewState()

    /**更新充值失败*/
    class ReqRechargeOrderPreFailed(
        val errMsg: String,
        val code: Int
    ) : PayViewState()

    /**支付H5*/
    class ReqH5Pay(
        val pay: BeanPayParams
    ) : PayViewState()
}
