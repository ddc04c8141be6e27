/*
 * Runs in-app payment: it picks a route by payType (a store purchase through PayHelper, a Huawei
 * pay screen, or a web checkout page) and reports the outcome through the caller's lambda. Store
 * purchases follow a fixed order. Purchases not yet sent are uploaded and consumed first, then the
 * new purchase starts, its token is verified by the server, and only then is it consumed. The
 * shared payResultCallback holds the current caller's lambda, wrapped with tracking. startPay
 * replaces it and onRelease clears it, so results that arrive after release go nowhere.
 */
package com.valtador.pay.utils

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPayParams
import com.obnetra.gochat.lib.api.arouter.gcenum.PAY_SCENE
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.channel.BeanPayOrder
import com.obnetra.gochat.lib.channel.ChannelUtils
import com.obnetra.gochat.lib.channel.PayHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.lib_track.facebook.FbMineTrackUtils
import com.tencent.mars.xlog.Mloger
import com.valtador.pay.http.PaySocketApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.obnetra.gochat.lib.channel.R as ChannelR

object PayUtils {

    //由业务方提供，支付结果通知
    var payResultCallback: ((payState: Int, msg: String) -> Unit)? = null


    /**
     * 支付sdk初始化：华为，谷歌支付
     */
    fun init(activity: Activity?) {
        // Initializes PayHelper on the main thread, waits 200 ms, then sends any leftover
        // purchases on the IO dispatcher.
        mLaunch {
            withContext(mMain) { PayHelper.init(activity) }
            delay(200)
            withContext(mIO) { checkPurchase(activity) }
        }
    }

    /**
     * 检查是否存在还未上送到服务器的凭据：华为，谷歌支付
     */
    suspend fun checkPurchase(activity: Activity?) {
        val purchases = queryPurchase(activity)
        Mloger.d("query purchase: $purchases")
        // Each purchase is handled on its own. One whose upload fails is left unconsumed and is
        // uploaded again by any later check that still finds it.
        purchases.forEach {
            val success = uploadToken2Server(it.token, it.orderNo, it.payScene, it.payType)
            if (success) {
                consumeOwnedPurchase(activity, it.token)
            }
        }
    }

    /**
     * 支付入口
     *
     * payType
     * 1 : 谷歌内购
     * 4 : h5聚合支付
     * 5 : 华为内购
     *
     */
    fun startPay(activity: Activity?, payParams: BeanPayParams, result: (Int, String) -> Unit) {
        Mloger.d("pay params:${payParams.toJson()}")
        // With no network only a toast is shown, and result is never invoked.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(StringUtils.getString(R.string.network_error))
            return
        }
        // This fails before payResultCallback is replaced, so payTrack does not run for it.
        if (payParams.productId <= 0) {
            Mloger.d("productId <= 0")
            result(4, "")
            return
        }
        // payTrack sees every result code but acts only on 1.
        payResultCallback = { payResult, errorMsg ->
            //谷歌，华为支付上报追踪
            payTrack(payResult, payParams)
            result(payResult, errorMsg)
        }
        when (payParams.payType) {
            1 -> {
                //谷歌支付
                if (payParams.iap.isNullOrEmpty()) {
                    result(4, "")
                    return
                }
                // Google purchase is refused on the Huawei channel with code 7; the Huawei route
                // below refuses the opposite case the same way.
                if (ChannelUtils.isChannelHuawei()) {
                    result(7, "")
                    return
                }

                // Pending purchases are flushed on IO before the new purchase starts on the main
                // thread.
                mLaunch {
                    withContext(mIO) { checkPurchase(activity) }
                    withContext(mMain) {
                        // The first lambda forwards purchase errors to the main thread. The
                        // trailing lambda receives the purchase order with its token.
                        PayHelper.startPurchase(activity, payParams.iap, payParams.orderNo ?: "", payParams.payScene, { payResult, errorMsg ->
                            mLaunch(mMain) { payResultCallback?.invoke(payResult, errorMsg) }
                        }) {
                            mLaunch {
                                val paid = uploadToken2Server(it.token, it.orderNo, it.payScene, it.payType)
                                // If the server rejects the token, 4 is reported and the purchase
                                // is not consumed, so a later checkPurchase can upload it again.
                                if (paid.not()) {
                                    withContext(mMain) { payResultCallback?.invoke(4, "") }
                                    onRelease()
                                    return@mLaunch
                                }
                                // Consumed only after the server accepted the token. If consuming
                                // fails, code 4 is still sent, with the success-but-not-issued
                                // message.
                                val paySuccess = consumeOwnedPurchase(null, it.token)
                                withContext(mMain) {
                                    Mloger.d("google pay consumeOwnedPurchase status $paySuccess ")
                                    if (paySuccess) payResultCallback?.invoke(1, string(ChannelR.string.google_purchase_pay_success))
                                    else payResultCallback?.invoke(4, string(ChannelR.string.google_purchase_success_but_no_issue))
                                }
                                // Runs after every outcome of this branch and clears the callback,
                                // so any later result is dropped.
                                onRelease()
                            }
                        }
                    }
                }

            }
            5 -> {
                //华为支付
                if (payParams.iap.isNullOrEmpty()) {
                    result(4, "")
                    return
                }

                if (!ChannelUtils.isChannelHuawei()) {
                    result(7, "")
                    return
                }
                mLaunch {
                    withContext(mIO) { checkPurchase(activity) }
                    // Hands off to another screen; neither result nor payResultCallback is invoked
                    // here.
                    withContext(mMain) { AroHelper.Common.goPayHuawei(payParams) }
                }
            }
            // These codes and any unknown payType open topPayUrl, while 4, 6, 7 and 8 open
            // h5PayUrl.
            12, 13, 17 -> {
                //应用内H5
                topPay(payParams)
            }
            4, 6, 7, 8 -> {
                //H5
                checkout(payParams)

            }
            else -> {
                topPay(payParams)
            }
        }
    }

    //支付结果上报
    private fun payTrack(code: Int, payParam: BeanPayParams) {
        // Only successes (code 1) from payType 1 or 5 are tracked.
        if (code != 1) return
        val payType = payParam.payType
        if (payType != 1 && payType != 5) return
        val payWay = if (payType == 1) "google" else "huawei"
        mLaunch(mIO) {
            // The event fires only when the server reports count >= 2, user info exists and dollar
            // is non-null.
            val result = PaySocketApi.checkTrack(GoChatUtlis.toWalletDoubleStr(payParam.price))
            if (result.ok && null != result.data) {
                withContext(Dispatchers.Main) {
                    val checkTrackData = result.data!!
                    if (checkTrackData.count >= 2) {
                        val userInfo = UserInfoUtils.instance.getUserInfo()
                        userInfo?.apply {
                            Mloger.d("fb onAppPay = $id")
                            result.data!!.dollar?.let {
                                FbMineTrackUtils.onAppPay(id, payParam.iap, it, payWay)
                            }
                        }
                    }
                }
            }
        }
    }

    //h5
    private fun checkout(payParam: BeanPayParams) {
        // Sets url on the caller's own params object before navigating.
        payParam.url = GoChatWebUrl.h5PayUrl
        AroHelper.Common.goPayH5(payParam)
    }

    //top 内置
    private fun topPay(payParam: BeanPayParams) {
        payParam.url = GoChatWebUrl.topPayUrl
        AroHelper.Common.goPayH5(payParam)
    }

    /**
     * 消耗购买物品
     */
    suspend fun consumeOwnedPurchase(activity: Activity?, token: String?) = PayHelper.consumeOwnedPurchase(activity, token)

    /**
     * 查询本地购买数据
     */
    suspend fun queryPurchase(activity: Activity?) = PayHelper.queryPurchase(activity)


    /**
     * Turns the httpFlow result into a suspending Boolean. The coroutine resumes with the ok flag
     * of the result that next delivers.
     */
    suspend fun uploadToken2Server(token: String?, orderNo: String?, payScene: String?, payType: Int) = suspendCoroutine<Boolean> { cont ->
        mLaunch {
            val result = httpFlow {
                // Only payType 5 goes to Huawei verification; every other type goes to Google
                // verification.
                if (payType == 5) {
                    uploadHWPayToken2Server(token, orderNo, payScene)
                } else {
                    uploadGGPayToken2Server(token, orderNo, payScene)
                }
            }
            result.next { cont.resume(it.ok) }
        }
    }

    //华为支付
    private suspend fun uploadHWPayToken2Server(token: String?, orderNo: String?, payScene: String?): BeanResult<Any> {
        // A null scene is parsed as an empty string. Only VIP selects 518; every other or
        // unparsable scene selects 517.
        val payScene = when (PAY_SCENE.parse(payScene ?: "")) {
            PAY_SCENE.VIP -> 518
            else -> 517
        }
        return PaySocketApi.huaweiVerify(payScene, token, orderNo)
    }

    //谷歌支付
    private suspend fun uploadGGPayToken2Server(token: String?, orderNo: String?, payScene: String?): BeanResult<Any> {
        // Same mapping as the Huawei case: VIP gives 516, anything else 515.
        val payScene = when (PAY_SCENE.parse(payScene ?: "")) {
            PAY_SCENE.VIP -> 516
            else -> 515
        }
        return PaySocketApi.googleVerify(payScene, token, orderNo)
    }

    fun parsePurchaseResultInfoFromIntent(activity: Activity, data: Intent, onSucc: (BeanPayOrder) -> Unit, onFailed: (String) -> Unit) {
        PayHelper.parsePurchaseResultInfoFromIntent(activity, data, onSucc, onFailed)
    }

    /**
     * Releases PayHelper first, then drops the callback.
     */
    fun onRelease() {
        PayHelper.onRelease()
        payResultCallback = null
    }
}
