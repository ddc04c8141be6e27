/*
 * Runs one-time Google Play Billing purchases behind the AbsPay interface. startPurchase checks
 * Play services, builds the shared BillingClient, connects, queries the product details and
 * launches the billing flow, storing the order number and pay scene in the purchase's account and
 * profile identifier fields. Play reports the outcome through onPurchasesUpdated: a success
 * becomes a BeanPayOrder for the info callback, and failures become a code and localized message
 * for the result callback, posted by mainThreadCallBack. queryPurchase and consumeOwnedPurchase
 * reuse the same client to list purchased items and consume them by token, reading the order
 * number and scene back from those identifier fields. Both callbacks are replaced on each purchase
 * and cleared by onRelease.
 */
package com.obnetra.gochat.lib.channel.google.pay

import android.app.Activity
import android.content.Intent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.obnetra.gochat.lib.channel.BeanPayOrder
import com.obnetra.gochat.lib.channel.R
import com.obnetra.gochat.lib.channel.base.AbsPay
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.tencent.mars.xlog.Mloger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

/**
 * Registered as the client's PurchasesUpdatedListener, so the final result of every launched
 * billing flow arrives in onPurchasesUpdated rather than in the code that launched it.
 */
class GooglePay : AbsPay(), PurchasesUpdatedListener {
    /**
     * The connection result is only logged, because startPurchase builds the client and connects
     * again on its own before each purchase.
     */
    override fun init(activity: Activity?) {
        mLaunch {
            initGPay()
            val resultCode = startConnection()
            Mloger.w("init connection result $resultCode")
        }
    }

    /**
     * Builds the client once and keeps it on later calls, so this object stays the listener.
     * Pending purchases are enabled for one-time products and prepaid plans.
     */
    fun initGPay() {
        if (billingClient == null) {
            billingClient =
                BillingClient.newBuilder(Utils.getApp())
                    .setListener(this)
                    .enablePendingPurchases(
                        PendingPurchasesParams.newBuilder().enableOneTimeProducts()
                            .enablePrepaidPlans().build()
                    )
                    .build()
        }
    }

    /**
     * Shared by launch, query and consume; stays null until initGPay runs.
     */
    private var billingClient: BillingClient? = null
    /**
     * Receives a code and message for every failure path; read only when mainThreadCallBack's
     * posted block runs.
     */
    private var payResultCallback: ((code: Int, msg: String) -> Unit)? = null
    /**
     * Receives the parsed order only on a successful purchase.
     */
    private var purchaseResultInfoCallback: ((order: BeanPayOrder) -> Unit)? = null

    /**
     * Suspends until setup finishes or the service disconnects. Setup returns its response code,
     * and a disconnect before setup returns -1, which callers treat as not OK. isReturn makes the
     * continuation resume once, since resuming it twice throws. For example, a setup that returns
     * OK followed by a later disconnect yields OK, and the disconnect is ignored.
     */
    suspend fun startConnection(): Int = suspendCoroutine {
        billingClient?.startConnection(object : BillingClientStateListener {
            var isReturn = false
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (isReturn) return
                it.resume(billingResult.responseCode)
                isReturn = true
            }

            override fun onBillingServiceDisconnected() {
                if (isReturn) return
                it.resume(-1)
                isReturn = true
            }
        })
    }

    /**
     * Looks up one INAPP product by id. The library answers on its own callback, and mLaunch moves
     * that handling into a coroutine. Every failure reports ITEM_UNAVAILABLE as the code, and only
     * the message tells the cases apart.
     */
    private suspend fun luanchGooglePay(
        context: Activity,
        gapProductId: String,
        orderNo: String,
        payScene: String,
    ) {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(gapProductId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                    ),
                )
                .build()
        billingClient?.queryProductDetailsAsync(
            queryProductDetailsParams,
        ) { billingResult, productDetailsList ->
            mLaunch {
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> { // 商品不可用
                        mainThreadCallBack(
                            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                            string(R.string.google_purchase_product_unavailable),
                        )
                    }

                    // Reuses the same unsupported-device message that startPurchase shows when
                    // Play services are missing.
                    BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> { // 支付失败当前不支持此设备
                        mainThreadCallBack(
                            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                            string(R.string.google_purchase_unsurport_this_devices),
                        )
                    }

                    BillingClient.BillingResponseCode.OK -> {
                        // Only the first entry is used; the query asked for a single product id.
                        val productDetails =
                            productDetailsList.productDetailsList.firstOrNull()
                        if (productDetails == null) {
                            mainThreadCallBack(
                                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                                string(R.string.google_purchase_no_item_found),
                            )
                            return@mLaunch
                        }
                        // launchBillingFlow is called on MMain because the billing library expects
                        // it on the UI thread.
                        withContext(MMain) {
                            val launchResult =
                                googlePurchase(context, productDetails, orderNo, payScene)
                            // OK only means the purchase sheet was shown; the outcome arrives
                            // later in onPurchasesUpdated, so nothing is reported here. A null
                            // result, when there is no client, falls through to the launch-failure
                            // message.
                            if (launchResult?.responseCode ==
                                BillingClient.BillingResponseCode.OK
                            ) {
                                return@withContext
                            }
                            mainThreadCallBack(
                                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                                string(R.string.google_purchase_luanch_failure),
                            )
                        }
                    }

                    else->{
                        mainThreadCallBack(
                            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                            string(R.string.google_purchase_product_sdk_querry_failure),
                        )
                    }
                }
            }
        }
    }

    private fun googlePurchase(
        context: Activity,
        productDetails: ProductDetails,
        orderNo: String,
        sence: String,
    ): BillingResult? {
        Mloger.d("launch google sdk orderNo:$orderNo")
        val productDetailsParamsList =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build(),
            )
        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(orderNo)
                .setObfuscatedProfileId(sence)
                .build()
        return billingClient?.launchBillingFlow(context, billingFlowParams)
    }

    /**
     * The callbacks are stored before the null-activity check. A null activity therefore replaces
     * the previous callbacks and returns without invoking either one. The steps run in a fixed
     * order: services check, client build, connection, then product query and launch.
     */
    override fun startPurchase(
        activity: Activity?,
        productId: String,
        orderNo: String,
        payScene: String,
        resultCallback: (code: Int, msg: String) -> Unit,
        resultInfoCallback: ((info: BeanPayOrder) -> Unit)?,
    ) {
        payResultCallback = resultCallback
        purchaseResultInfoCallback = resultInfoCallback
        activity ?: return
        mLaunch {
            //判断设备是否支持google支付
            if (GoogleApiAvailability
                    .getInstance()
                    .isGooglePlayServicesAvailable(activity) != ConnectionResult.SUCCESS
            ) {
                mainThreadCallBack(
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                    string(R.string.google_purchase_unsurport_this_devices),
                )
                return@mLaunch
            }

            initGPay()

            // Connects again on every purchase, so a client that has disconnected since init is
            // reestablished before the product query.
            val resultCode = startConnection()
            if (resultCode != BillingClient.BillingResponseCode.OK) {
                mainThreadCallBack(
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                    string(R.string.google_purchase_connect_failure),
                )
                return@mLaunch
            }
            if (productId == null) {
                mainThreadCallBack(
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                    string(R.string.google_purchase_err_product_no_gpid),
                )
                return@mLaunch
            }
            // 调用下单接口
            luanchGooglePay(activity, productId, orderNo, payScene)
        }
    }

    /**
     * Does nothing; product details are fetched per purchase inside luanchGooglePay.
     */
    override fun queryProducts(activity: Activity?, products: List<String>?) {
    }

    /**
     * Returns only INAPP purchases in the PURCHASED state, so pending ones are skipped. A non-OK
     * response also yields an empty list, which the caller cannot tell apart from having no
     * purchases. Example: Play reports one PURCHASED and one PENDING item, and one BeanPayOrder
     * comes back. Missing identifiers become empty strings.
     */
    override suspend fun queryPurchase(activity: Activity?): List<BeanPayOrder> = suspendCoroutine { continuation ->
        // init builds the client on a coroutine of its own; asked before that, there is nothing to replay yet.
        billingClient ?: return@suspendCoroutine continuation.resume(emptyList())
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        billingClient?.queryPurchasesAsync(queryPurchasesParams, object : PurchasesResponseListener {
            override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesResult: MutableList<Purchase>) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    continuation.resume(emptyList())
                } else {
                    mLaunch {
                        Mloger.w("query purchase ${GsonUtils.toJson(purchasesResult)}")
                        val payInfos = mutableListOf<BeanPayOrder>()
                        purchasesResult.filter {
                            it.purchaseState == Purchase.PurchaseState.PURCHASED
                        }.map {
                                BeanPayOrder(
                                    token = it.purchaseToken,
                                    orderNo = it.accountIdentifiers?.obfuscatedAccountId ?: "",
                                    payScene = it.accountIdentifiers?.obfuscatedProfileId ?: "",
                                    payType = 4,
                                )
                            }
                            .toList()
                            .apply {
                                payInfos.addAll(this)
                            }
                        // Resumes from inside the launched coroutine, after the list has been
                        // logged and mapped.
                        continuation.resume(payInfos)
                    }
                }
            }
        })
    }

    /**
     * A null token is sent as an empty string. Returns true only when the consume response is OK.
     */
    override suspend fun consumeOwnedPurchase(activity: Activity?, token: String?): Boolean = suspendCoroutine { continuation ->
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(token ?: "")
            .build()

        billingClient?.consumeAsync(consumeParams, object : ConsumeResponseListener {
            override fun onConsumeResponse(billingResult: BillingResult, msg: String) {
                continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
            }
        })
    }

    /**
     * Handles only the first purchase in the list. A null list with OK reports a pay failure,
     * while an empty list returns silently. Timeout and user cancel pass 5 and 6 as codes; every
     * other failure passes ITEM_UNAVAILABLE with its own message.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchaseList: MutableList<Purchase>?,
    ) {
        Mloger.w("onPurchasesUpdated() called with: billingResult = ${GsonUtils.toJson(
            billingResult,
        )}, purchaseList = ${GsonUtils.toJson(purchaseList)}")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> { //支付成功
                // run is inline, so the plain returns inside it leave onPurchasesUpdated itself.
                kotlin.run {
                    //支付成功
                    if (purchaseList == null) {
                        mainThreadCallBack(
                            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                            string(R.string.google_purchase_pay_failure),
                        )
                        return
                    }
                    val purchase = purchaseList.firstOrNull()
                    Mloger.d("size ${purchaseList.size} [purchase]${purchase?.toString()}")
                    purchase ?: return
                    val extra = purchase.accountIdentifiers
                    val token = purchase.purchaseToken
                    val res = BeanPayOrder(
                        token = token,
                        orderNo = extra?.obfuscatedAccountId ?: "",
                        payScene = extra?.obfuscatedProfileId ?: "",
                        payType = 4,
                    )
                    Mloger.d("[token]$token [extra]$extra [result]$res")
                    // A success goes only to the info callback; the result callback is not invoked
                    // on this path.
                    purchaseResultInfoCallback?.invoke(res) ?: return
                }
            }

            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> { //商品不可用
                mainThreadCallBack(
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                    string(R.string.google_purchase_product_unavailable),
                )
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            -> { //支付失败-请检查网络
                mainThreadCallBack(
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                    string(R.string.google_purchase_google_service_disconnected),
                )
            }

            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> { //支付失败-服务超时
                mainThreadCallBack(
                    5,
                    string(R.string.google_purchase_service_time_out),
                )
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> { //支付失败-用户取消
                mainThreadCallBack(
                    6,
                    string(R.string.google_purchase_user_cancle),
                )
            }

            else -> {
                mainThreadCallBack(
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                    string(R.string.google_purchase_pay_failure),
                )
            }
        }
    }

    /**
     * Posts to MMain so the UI callback runs on the main thread. The callback is read when the
     * block runs, so after onRelease the result is only logged.
     */
    private fun mainThreadCallBack(
        result: Int,
        msg: String,
    ) {
        mLaunch(MMain) {
            Mloger.w("GPay callback result :$result msg: $msg")
            payResultCallback?.invoke(result, msg)
        }
    }

    /**
     * Only the callbacks are dropped; the billing client is left as is and reused by a later
     * startPurchase.
     */
    override fun onRelease() {
        payResultCallback = null
        purchaseResultInfoCallback = null
    }

    /**
     * Does nothing; Google results come through onPurchasesUpdated, not through an activity result
     * intent.
     */
    override fun parsePurchaseResultInfoFromIntent(
        activity: Activity,
        data: Intent,
        onSucc: (rcv: BeanPayOrder) -> Unit,
        onFailed: (msg: String) -> Unit,
    ) {
    }
}
