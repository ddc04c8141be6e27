/*
 * Picks one payment provider per channel and delegates purchase, pending-order query, consume,
 * result parsing and release to it. init must run first and its mLaunch block must finish. Until
 * absPay is set, the plain calls do nothing and the suspend calls return an empty list or false.
 * Orders returned by queryPurchase can then be consumed one at a time through consumeOwnedPurchase
 * with each order's token.
 */
package com.obnetra.gochat.lib.channel

import android.app.Activity
import android.content.Intent

import com.obnetra.gochat.lib.channel.base.AbsPay
import com.obnetra.gochat.lib.channel.google.pay.GooglePay
import com.obnetra.gochat.lib.channel.huawei.pay.HuaweiPay
import com.obnetra.gochat.lib.utils.mLaunch

object PayHelper {

    // 华为和google通用的RSA公钥，需要其它渠道的RSA公钥就自行修改
    const val PUB_KEY =
        "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEApHGXQUDuVb8YTBqXEJZD" +
                "xAZvgp7ts+bF9b3+UGabim4Fu+GQ9uSZc153cFEEi7Vz+oRT0L3GzEFv3k3cZYNx" +
                "2k2qnpGvcng2Xs1j1wmA94WzSy+dNbd/2xhoN3KFGAWT6XlB30v4PlYefIX8Gwa1" +
                "8zu2B7Ju2h5SFV/cUA0Ac2ZJ3bOF+jEqjSHT3LACqqW5nt1euxQkGK6e/xLoIgQb" +
                "9JOomfVFF8NwXAaAhkwgM4W9of80c1Boi9rj61YKn5wfNL5i/8SNo0O//QsCxMpM" +
                "bKFZwB5hDoRHzHU18turVOtmjnKIr0VggmfTSC6wNlRV4jMVzJ/GQ2qeF3aT97/I" +
                "KKjZYRK5diTzGzoIOkRhceeZZ77yrugSCW/QIYYDm+QILh2PMp2ibB8GB6IA8hUV" +
                "kFdP4LKAIJK/NyPzwaRNmo90lX6rRsfL5KPQMbpGo5rd2g8ia37Qx0tHNi5aZPTa" +
                "i6Abo5yA3j5SG45ZMUJ1OPu4W/iSeTL46e9aGZUDWkKRAgMBAAE="

    // 华为支付的resolution结果码
    const val HUAWEI_PAY_RESOLUTION_RESULT_CODE = 1638

    // 充值google的方式
    const val RECHARGE_GOOGLE_TYPE = 4
    // 充值华为的方式
    const val RECHARGE_HUAWEI_TYPE = 5

    private var absPay: AbsPay? = null

    fun init(activity: Activity?) {
        mLaunch {
            // Only the exact channel "huawei" selects HuaweiPay; any other value, including
            // "google", gets GooglePay.
            absPay = if (ChannelUtils.isChannelHuawei()) {
                HuaweiPay()
            } else {
                GooglePay()
            }
            absPay?.init(activity)
        }
    }


    /**
     * 请求支付
     * @param payScene 支付场景
     * @param resultCallback 支付结果回调
     * @param purchaseResultInfoCallback 支付二次校验结果回调，可填null
     */
    fun startPurchase(
        activity: Activity?, productId: String, orderNo: String, payScene: String,
        resultCallback: (code: Int, msg: String) -> Unit,
        purchaseResultInfoCallback: ((BeanPayOrder) -> Unit)? = null,
    ) {
        // With no provider set, resultCallback is never invoked, so a caller waiting on it gets no
        // code at all.
        absPay?.startPurchase(activity, productId, orderNo, payScene, resultCallback, purchaseResultInfoCallback)
    }


    /**
     * 查询所有的补单信息
     * @param activity
     * @return List<BeanPayOrder>
     */
    suspend fun queryPurchase(activity: Activity?): List<BeanPayOrder> {
        // A missing provider also yields an empty list, so callers cannot tell "not initialized"
        // apart from "no pending orders".
        return absPay?.queryPurchase(activity) ?: emptyList()
    }

    /**
     * 删除一条补单信息
     * @param activity
     * @param token 补单信息中的token，google/huawei的token有区别
     * @return Boolean
     */
    suspend fun consumeOwnedPurchase(activity: Activity?, token: String?): Boolean {
        // Returns false both when the provider reports false and when no provider has been set.
        return absPay?.consumeOwnedPurchase(activity, token) ?: false
    }

    fun parsePurchaseResultInfoFromIntent(
        activity: Activity,
        data: Intent,
        onSucc: (BeanPayOrder) -> Unit,
        onFailed: (String) -> Unit
    ) {
        // Neither onSucc nor onFailed is called if init has not yet set a provider.
        absPay?.parsePurchaseResultInfoFromIntent(activity, data, onSucc, onFailed)
    }


    /**
     * Only forwards to the provider; absPay keeps its value, so later calls still reach the same
     * released provider.
     */
    fun onRelease() {
        absPay?.onRelease()
    }

}
