package com.obnetra.gochat.lib.channel.base

import android.app.Activity
import android.content.Intent

import com.obnetra.gochat.lib.channel.BeanPayOrder

/**
 * Store-specific payment contract, so callers see every store's orders only as BeanPayOrder.
 */
abstract class AbsPay {

    /**
     * 初始化
     */
    abstract fun init(activity: Activity?)

    /**
     * Returns nothing, so any product details must be delivered by the implementation itself.
     */
    abstract fun queryProducts(activity: Activity?, products: List<String>?)

    /**
     * 1、调用 @param activity 启动应用内支付
     * 2、在 onActivityResult 回调中调用 [parsePurchaseResultInfoFromIntent] 解析结果
     *
     * @param               productId               产品id
     * @param               orderNo                       订单号
     * @param               payScene                  充值场景
     * @param               resultCallback           支付结果回调
     */
    abstract fun startPurchase(
        activity: Activity?,
        productId: String,
        orderNo: String,
        payScene: String,
        resultCallback: (Int, String) -> Unit,
        purchaseResultInfoCallback: ((BeanPayOrder) -> Unit)? = null
    )

    /**
     * 解析购买结果
     * @param onSucc 商品购买成功回调
     * @param onFailed 购买失败回调
     *
     * @param activity 当前Activity
     * @param data  起调起Activity 在OnActivityResult 中的data 回调参数
     */
    abstract fun parsePurchaseResultInfoFromIntent(
        activity: Activity,
        data: Intent,
        onSucc: (BeanPayOrder) -> Unit,
        onFailed: (String) -> Unit
    )


    /**
     * 主动查询未支付商品
     */
    abstract suspend fun queryPurchase(activity: Activity?): List<BeanPayOrder>

    /**
     * 确认消耗购买
     */
    abstract suspend fun consumeOwnedPurchase(activity: Activity?,token: String?):Boolean;

    /**
     * Counterpart to init, for when the implementation is no longer needed.
     */
    abstract fun onRelease();

}
