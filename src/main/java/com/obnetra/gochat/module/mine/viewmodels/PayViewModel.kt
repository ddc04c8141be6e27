/*
 * Starts payment flows and reports each outcome by setting a PayViewState on the view state
 * LiveData. Web pay types skip the server and emit an H5 request at once. Other types ask the
 * server for a pre-order, copy its order number and success tip onto the pay params, and emit a
 * copy of them, or a failure state with the server message and code. Coin purchases go straight to
 * the server and report only success or failure.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData

import com.obnetra.gochat.lib.api.arouter.bean.BeanPayParams
import com.obnetra.gochat.lib.api.arouter.gcenum.ClientPayType
import com.obnetra.gochat.lib.api.arouter.gcenum.PAY_SCENE
import com.obnetra.gochat.lib.base.utils.AppInfoUtils
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.mine.bean.BeanCoinProduct
import com.obnetra.gochat.module.mine.http.MineSocketApi

class PayViewModel : StateViewModel<PayViewState>() {
    private val _viewState = MutableLiveData<PayViewState>()
    /**
     * Returns the same instance as _viewState, so every value set through viewState reaches
     * observers of that one LiveData.
     */
    override val viewState: MutableLiveData<PayViewState> get() {
        return _viewState
    }

    fun orderPre(payParam: BeanPayParams) {
        if (ClientPayType.isWebPay(payParam.payType)) {
            viewState.value = PayViewState.ReqH5Pay(payParam)
            return
        }
        launch {
            httpFlow {
                MineSocketApi.Noble.nobleOrderPre(payParam.targetId, payParam.payType, payParam.productId, 0L)
            }.next { result ->
                if (result.ok && result.data != null) {
                    // pay type 5 uses the Huawei in-app item
                    if (payParam.payType == 5) {
                        payParam.iap = payParam.huaweiIap
                    }
                    // These writes change the caller's own payParam object, while the emitted
                    // state gets a copy taken at this point.
                    payParam.orderNo = result.data?.orderNo
                    payParam.successTip = result.data?.successTip
                    viewState.value = PayViewState.ReqOrderPre(payParam.copy())
                } else {
                    viewState.value = PayViewState.ReqOrderPreFailed(result.msg, result.code)
                }
            }
        }
    }

    fun rechargeOrderPre(
        method: Int,
        product: BeanCoinProduct,
        productUpdateTime: Long,
        frontPage: String,
        countryCode: String?
    ) {
        // productCode stays empty for any method other than 1 or 5, and a null product id is
        // turned into an empty string where the params are built.
        var productCode: String? = ""
        when (method) {
            1 -> productCode = product.gapProductId
            5 -> productCode = product.huaweiProductId
        }

        val mPayParam = BeanPayParams(
            productId = product.productId,
            productCode = productCode ?: "",
            sence = PAY_SCENE.RECHARGE.sence,
            payType = method,
            cost = product.price,
            channel = AppInfoUtils.getChannel(),
            frontPage = frontPage,
            codeCountry = countryCode,
            email = UserInfoUtils.instance.getUserInfo()?.email.orEmpty()
        )

        // A web pay method emits its params before any pay type mapping or network call, so
        // orderNo and successTip are still unset.
        if (ClientPayType.isWebPay(method)) {
            viewState.value = PayViewState.ReqH5Pay(mPayParam)
            return
        }

        // map the client pay method to the pay type expected by the server
        val payType = when (method) {
            // For example, method 1 is sent as 4, method 5 stays 5, and any other non-web method
            // is sent as 0.
            1 -> 4
            5 -> 5
            else -> 0
        }

        launch {
            httpFlow {
                MineSocketApi.rechargeOrderPre(
                    payType,
                    product.productId,
                    productUpdateTime,
                    frontPage
                )
            }.next { result ->
                if (result.ok && result.data != null) {
                    // mPayParam is built inside this method, so unlike orderPre no object owned by
                    // the caller is changed.
                    mPayParam.orderNo = result.data?.orderNo
                    mPayParam.successTip = result.data?.successTip
                    viewState.value = PayViewState.ReqRechargeOrderPre(mPayParam.copy())
                } else {
                    viewState.value = PayViewState.ReqRechargeOrderPreFailed(result.msg, result.code)
                }
            }
        }
    }

    /**
     * 金币支付购买vip会员
     */
    fun payVIPByCoin(product: Long) {
        launch {
            httpFlow {
                MineSocketApi.Noble.payNobleByCoin(product)
            }.next { result ->
                if (result.ok) {
                    // The success state carries a fixed text rather than any data from the server
                    // response.
                    viewState.value = PayViewState.ReqCoinPaySuccess("success")
                } else {
                    viewState.value = PayViewState.ReqCoinPayFailed(result.msg, result.code)
                }
            }
        }
    }
}
