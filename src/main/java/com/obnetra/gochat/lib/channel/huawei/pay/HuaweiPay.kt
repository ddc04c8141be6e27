/*
 * Wraps the HMS in-app purchase client to buy, look up, verify and consume consumable products,
 * reporting results as BeanPayOrder values or numeric result codes. startPurchase stores the
 * caller's result callback and attaches the app order number and pay scene as a JSON developer
 * payload. It then opens the store's purchase screen under REQ_CODE_BUY, and the activity result
 * goes to parsePurchaseResultInfoFromIntent, which checks the signature and rebuilds the order
 * from that payload. queryPurchase and consumeOwnedPurchase turn the client's listener-based tasks
 * into suspend calls. Errors are mapped by printIapExceptionLog and parseErrorCode and sent
 * through the stored callback, so no caller hears of them before startPurchase runs or after
 * onRelease clears it.
 */
package com.obnetra.gochat.lib.channel.huawei.pay

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.obnetra.gochat.lib.channel.BeanPayOrder
import com.obnetra.gochat.lib.channel.R
import com.obnetra.gochat.lib.channel.base.AbsPay
import com.obnetra.gochat.utils.CipherUtil
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toJson
import com.tencent.mars.xlog.Mloger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HuaweiPay : AbsPay() {
    /**
     * Shape of the developer payload: startPurchase writes it as JSON, and both result paths parse
     * it back to recover orderNo and payScene.
     */
    data class BeanDevExtra(val orderNo:String,val payScene:String)

    /**
     * Set by startPurchase and cleared by onRelease, and shared by every error path, so an error
     * from any call reaches whichever caller last started a purchase, or nobody while it is null.
     */
    private var payResultCallback: ((Int, String) -> Unit)? = null

    /**
     * Asks the client whether the purchase environment is ready and only logs the outcome; nothing
     * is reported through payResultCallback.
     */
    private fun checkPayEnv(activity: Activity) {
        Iap.getIapClient(activity)
            .isEnvReady()
            .addOnSuccessListener { result ->
                Mloger.d("init success " + result.returnCode)
            }
            .addOnFailureListener { e ->
                Mloger.d("init failure " + e.message)
            }
    }

    /**
     * Nothing is prepared here; each call gets its own client from the activity it is given.
     */
    override fun init(activity: Activity?) {

    }

    /**
     * An IapApiException carries a store status code that parseErrorCode maps to a message; any
     * other exception is reported as a generic purchase failure.
     */
    private fun printIapExceptionLog(exception: Exception) {
        if (exception is IapApiException) {
            val iapApiException = exception
            val returnCode = iapApiException.statusCode
            parseErrorCode(returnCode)
        } else {
            Mloger.d("huawei pay failure " + exception.message)
            payResultCallback?.invoke(PAY_CODE_PURCHASE_FAILURE, string(R.string.google_purchase_pay_failure))
        }
    }



    /**
     * Maps a store return code to a PAY_CODE value and a localized message. For example, 60000
     * gives PAY_CODE_PURCHASE_CANCEL (6) and 60057 gives PAY_CODE_PURCHASE_PENDING (3). Any code
     * not listed, including ORDER_STATE_FAILED (-1), falls through to PAY_CODE_PURCHASE_FAILURE
     * (4) with the generic message.
     */
    private fun parseErrorCode(returnCode: Int) {
        Mloger.d("huawei pay failure -- code " + returnCode)
        when (returnCode) {
            OrderStatusCode.ORDER_STATE_CANCEL->
                payResultCallback?.invoke(PAY_CODE_PURCHASE_CANCEL, string(R.string.google_purchase_user_cancle))
            OrderStatusCode.ORDER_STATE_PRODUCT_ERROR ->
                payResultCallback?.invoke(PAY_CODE_PURCHASE_FAILURE, string(R.string.google_purchase_product_unavailable))
            OrderStatusCode.ORDER_STATE_NET_ERROR->
                payResultCallback?.invoke(PAY_CODE_PURCHASE_FAILURE, string(R.string.google_purchase_connect_failure))
            OrderStatusCode.ORDER_STATE_QUERY_ERROR->
                payResultCallback?.invoke(PAY_CODE_PURCHASE_FAILURE, string(R.string.google_purchase_product_sdk_querry_failure))
            OrderStatusCode.ORDER_HWID_NOT_LOGIN->
                payResultCallback?.invoke(PAY_CODE_PURCHASE_FAILURE, string(R.string.huawei_purchase_unlogin))
            OrderStatusCode.ORDER_ACCOUNT_AREA_NOT_SUPPORTED->
                payResultCallback?.invoke(PAY_CODE_PURCHASE_FAILURE, string(R.string.huawei_purchase_unsupport))
            OrderStatusCode.ORDER_NOT_AGREED->
                payResultCallback?.invoke(PAY_CODE_PURCHASE_FAILURE, string(R.string.huawei_purchase_unagree))
            OrderStatusCode.ORDER_PRODUCT_PAYMENT_PENDING->
                payResultCallback?.invoke(PAY_CODE_PURCHASE_PENDING, string(R.string.huawei_purchase_pending))

            else -> payResultCallback?.invoke(PAY_CODE_PURCHASE_FAILURE, string(R.string.google_purchase_pay_failure))
        }
    }

    /**
     * Fetches the consumable purchase history and only logs the list on success; a failure goes
     * through printIapExceptionLog.
     */
    private fun queryHistoryPurchase(activity: Activity) {
        val req = OwnedPurchasesReq()
        req.priceType = IapClient.PriceType.IN_APP_CONSUMABLE
        Iap.getIapClient(activity).obtainOwnedPurchaseRecord(req)
            .addOnSuccessListener { result ->
                Mloger.d("obtain the execution result :" + result.inAppPurchaseDataList)
            }
            .addOnFailureListener { e ->
                printIapExceptionLog(e)
            }
    }

    override fun parsePurchaseResultInfoFromIntent(
        activity: Activity,
        data: Intent,
        onSucc:(order:BeanPayOrder)->Unit,
        onFailed:(msg:String)->Unit
    ) {
        // Rebuilds the store's result object from the activity result Intent; only
        // ORDER_STATE_SUCCESS moves on to the signature check, and every other code goes to
        // parseErrorCode.
        val purchaseResultInfo = Iap.getIapClient( activity).parsePurchaseResultInfoFromIntent(data)
        Mloger.d("parsePurchaseResultInfo:${toJson(purchaseResultInfo)}" )
        if(purchaseResultInfo.returnCode == OrderStatusCode.ORDER_STATE_SUCCESS){
                val purchaseInfo = purchaseResultInfo.inAppPurchaseData
                val dataSignature = purchaseResultInfo.inAppDataSignature

                // The purchase JSON is checked against its signature with SECRET before any field
                // is read; a mismatch is reported as ORDER_STATE_FAILED, which ends as a generic
                // failure.
                val isInAppPurchaseDataValid: Boolean = CipherUtil.doCheckSign(
                    purchaseInfo,
                    dataSignature,
                    SECRET
                )
                if (isInAppPurchaseDataValid) {
                    val purchaseData = InAppPurchaseData(purchaseInfo)
                    val devExtra = purchaseData.developerPayload
                    // An empty payload, or one that fails to parse, gives null, and the order then
                    // carries empty orderNo and payScene instead of failing; the purchase token is
                    // still passed on.
                    val extra = if (TextUtils.isEmpty(devExtra)) null else try {
                        Gson().fromJson<BeanDevExtra>(devExtra, object :TypeToken<BeanDevExtra>(){}.type)
                    }catch (e:Exception){
                        e.printStackTrace()
                        null
                    }
                    onSucc(
                        BeanPayOrder(
                            purchaseData.purchaseToken,
                            extra?.orderNo?:"",
                            extra?.payScene?:"",
                            PAY_CHANNEL_HW
                        )
                    )
                } else {
                    parseErrorCode( OrderStatusCode.ORDER_STATE_FAILED)
                }
        }else{
            //支付失败 or 取消
            parseErrorCode(purchaseResultInfo.returnCode)
        }
    }

    override fun startPurchase(
        activity: Activity?,
        productId: String,
        orderNo: String,
        payScene: String,
        resultCallback: (Int, String) -> Unit,
        purchaseResultInfoCallback: ((BeanPayOrder) -> Unit)?
    ) {
        // Stored before the request is sent because the failure listener below reports through it.
        this.payResultCallback = resultCallback
        val req = PurchaseIntentReq()
        req.setProductId(productId)
        req.setPriceType(IapClient.PriceType.IN_APP_CONSUMABLE)
        // Order number and pay scene travel as JSON in the developer payload and come back inside
        // the signed purchase data, where the result paths read them.
        req.setDeveloperPayload(toJson(BeanDevExtra(orderNo,payScene)))
        Iap.getIapClient(activity).createPurchaseIntent(req)
            .addOnSuccessListener { result ->
                Mloger.d("purchase result ${GsonUtils.toJson(result)}" )
                val status = result.status
                // Only a status with a resolution opens the purchase screen, and the outcome later
                // arrives as an activity result under REQ_CODE_BUY; without a resolution nothing
                // further happens here.
                if (status.hasResolution()) {
                    Mloger.d("startResolutionForResult" )
                    status.startResolutionForResult(activity, REQ_CODE_BUY)
                }
            }
            .addOnFailureListener { e ->
               printIapExceptionLog(e)
            }
    }

    /**
     * Bridges the owned-purchases task to a suspend result; when nothing is owned or the task
     * fails, the continuation resumes with an empty list.
     */
    override suspend fun queryPurchase(activity: Activity?): List<BeanPayOrder> = suspendCoroutine  { contin ->
        val ownedPurchasesReq = OwnedPurchasesReq()
        ownedPurchasesReq.priceType = IapClient.PriceType.IN_APP_CONSUMABLE
        Iap.getIapClient(activity)
            .obtainOwnedPurchases(ownedPurchasesReq)
            .addOnSuccessListener { result ->
                // result contains the info about all already purchased products
                Mloger.d("obtain the execution result: " + result.inAppPurchaseDataList)
                if(!result.inAppPurchaseDataList.isNullOrEmpty()) {
                    val list = mutableListOf<BeanPayOrder>()
                    mLaunch {
                        // Keeps entries whose signature, taken from inAppSignature at the same
                        // index, verifies and whose purchaseState is 0; for three entries where
                        // the second fails verification, two orders remain.
                        val newData = result.inAppPurchaseDataList.filterIndexed { index, purchaseInfo ->
                            val dataSignature: String = result.inAppSignature.get(index)
                            val isInAppPurchaseDataValid: Boolean = CipherUtil.doCheckSign(
                                purchaseInfo,
                                dataSignature,
                                SECRET
                            )
                           isInAppPurchaseDataValid && InAppPurchaseData(purchaseInfo).purchaseState == 0
                        }.map {
                            InAppPurchaseData(it)
                        }
                        // Each remaining purchase becomes a BeanPayOrder the same way as in
                        // parsePurchaseResultInfoFromIntent, with empty strings when the payload
                        // is missing or unreadable.
                        list.addAll(newData.map {
                            val devExtra = it.developerPayload
                            val extra = if (TextUtils.isEmpty(devExtra)) null else try {
                                Gson().fromJson<BeanDevExtra>(devExtra, object :TypeToken<BeanDevExtra>(){}.type)
                            }catch (e:Exception){
                                e.printStackTrace()
                                null
                            }
                            BeanPayOrder(
                                it.purchaseToken,
                                extra?.orderNo?:"",
                                extra?.payScene?:"",
                                PAY_CHANNEL_HW
                            )
                        }.toList())
                        contin.resume(list)
                    }
                }else{
                    contin.resume(listOf())
                }
            }.addOnFailureListener { e ->
                printIapExceptionLog(e)
                contin.resume(listOf())
            }

    }

    /**
     * Requests details for the given ids as consumables; a null or empty list sends no request,
     * and a successful reply is only logged.
     */
    override fun queryProducts(activity: Activity?,products:List<String>?) {
        if(!products.isNullOrEmpty()) {
            val req = ProductInfoReq()
            req.setPriceType(IapClient.PriceType.IN_APP_CONSUMABLE)
            val productIds = products
            req.setProductIds(productIds)

            Iap.getIapClient(activity).obtainProductInfo(req)
                .addOnSuccessListener { result ->
                    Mloger.d("query products ${result.productInfoList}")
                }
                .addOnFailureListener { exception ->
                    printIapExceptionLog(exception)
                }
        }
    }

    /**
     * Consumes the purchase with this token and resumes with true on success. A failed task, or an
     * exception thrown while building the request, is reported through printIapExceptionLog and
     * resumes with false.
     */
    override suspend fun consumeOwnedPurchase(activity: Activity?, token: String?): Boolean = suspendCoroutine { contin ->
       try {
           val consumeOwnedPurchaseReq = ConsumeOwnedPurchaseReq()
           consumeOwnedPurchaseReq.setPurchaseToken(token)
           val task =
               Iap.getIapClient(activity).consumeOwnedPurchase(consumeOwnedPurchaseReq)
           task.addOnSuccessListener {
               // if consume success
               Mloger.d("deliver product success ${it.consumePurchaseData}")
               contin.resume(true)
           }.addOnFailureListener { e ->
               printIapExceptionLog(e)
               contin.resume(false)
           }
       }catch (e:Exception){
           printIapExceptionLog(e)
           contin.resume(false)
       }
    }

    override fun onRelease() {
        // After this, error paths still run but reach no caller; a purchase needs startPurchase
        // again to set a callback.
        payResultCallback = null
    }
    companion object {
        /**
         * Return codes compared against the store's returnCode and statusCode, plus
         * ORDER_STATE_FAILED, which this class uses itself.
         */
        private object OrderStatusCode {
            /** 支付成功 */
            const val ORDER_STATE_SUCCESS = 0
            /** 签名校验失败 */
            const val ORDER_STATE_FAILED = -1
            /** 支付取消 */
            const val ORDER_STATE_CANCEL = 60000
            /** 商品不可用 */
            const val ORDER_STATE_PRODUCT_ERROR = 60003
            /** 连接失败 */
            const val ORDER_STATE_NET_ERROR = 60005
            /** 查询失败 */
            const val ORDER_STATE_QUERY_ERROR = 60006
            /** 华为账号未登录 */
            const val ORDER_HWID_NOT_LOGIN = 60050
            /** 地区不支持 */
            const val ORDER_ACCOUNT_AREA_NOT_SUPPORTED = 60054
            /** 用户未同意 */
            const val ORDER_NOT_AGREED = 60055
            /** 支付处理中 */
            const val ORDER_PRODUCT_PAYMENT_PENDING = 60057
        }
        /**
         * Result codes given to payResultCallback; PAY_CHANNEL_HW instead tags each BeanPayOrder
         * with its channel.
         */
        private const val PAY_CODE_PURCHASE_PENDING = 3
        private const val PAY_CODE_PURCHASE_FAILURE = 4
        private const val PAY_CODE_PURCHASE_CANCEL = 6
        private const val PAY_CHANNEL_HW = 5

        /**
         * Request code used to open the purchase screen; its result comes back to the activity
         * under this code.
         */
        private const val REQ_CODE_BUY = 1638

        /**
         * Key string passed to CipherUtil.doCheckSign for every signature check in this class.
         */
        private const val SECRET = "MIIBojANBgkqhkiG9w0BAQEFAAOCBX6MBJLKysTVRTAMbPBACZLvHg0DJZdSUEYFsFYfql8ok+cC4w8+PTglqd4Md+XF0fLMe572lYQKo7Gm+bAU1F4GyRHs9h5uFHOc2e5qynNivee2Tc1z4rxQ09PoCe+oFim/1otsG6AUCODB6VvK73l9MbOdpYJ5Jnb71vb2M7Er7h4ZIB/rJK0Pb9UP7jPJ+mQplQIB6NZBhvA3fc3eazLkRO7n/lWpCfZv6NUjczTMS0IuKMhOcdadA2O2bt98r4Kfz4nw97HKt0abXO2i/9IAb6R//QoByIrPhNSFhE5dDdVGvPO90hpgJIpghrYKh2McwnuBGX7kCeAG0iQNkY/ER6hdR7sE88/DIFzXNON7euUqImbHBnYkabzCL72almwMJH/KKLOTf+MWWg6EYb2hgN3FA1CH9sEYhGzJ4POBOAX/MiKihtSLmk68zQ5cXreK5ECBZzmUw2jx1e5cq37Hz1oQRp0qILKzq4Ssu3pV0s3VW70IOKE1NEn3Q/lTlQC01f0iKNAINcXPYvMVAKL="


    }

}
