/*
 * Bundles the inputs of one payment: product, store item codes, scene, pay type, price, order and
 * routing data. The primary constructor defaults every field, and two secondary constructors fill
 * different subsets. The first sets huaweiIap and frontPage but leaves payType 0, country null and
 * email empty. The second sets payType, country and email but leaves huaweiIap empty.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import java.io.Serializable

/**
 * Unset fields keep their defaults: empty strings, zeros, orderNo as an empty string rather than
 * null, and successTip and country as null. Fields declared var, such as orderNo, url and
 * targetId, can be set after construction.
 */
data class BeanPayParams(
    val productId: Int = 0,
    var iap: String = "",
    val huaweiIap: String = "",
    var payScene: String = "",
    var payType: Int = 0,
    var price: Long = 0,
    var orderNo: String? = "",
    var channel: String = "",
    val frontPage: String = "",
    var url: String = "",
    var targetId: Long = 0,
    var successTip: String? = null,
    var country: String? = null,
    var email: String = ""
) : Serializable {
    /** Noble purchase: gapProductId is the Google item, huaweiId the Huawei one, sourceString the page it came from. */
    constructor(
        productId: Int,
        gapProductId: String,
        huaweiId: String,
        purchaseType: String,
        realPrice: Long,
        sourceString: String,
        channel: String
    ) : this(
        productId = productId,
        iap = gapProductId,
        huaweiIap = huaweiId,
        payScene = purchaseType,
        price = realPrice,
        frontPage = sourceString,
        channel = channel
    )

    /** Coin recharge: productCode is the store item of the chosen pay type. */
    constructor(
        productId: Int,
        productCode: String,
        sence: String,
        payType: Int,
        cost: Long,
        channel: String,
        frontPage: String,
        codeCountry: String?,
        email: String
    ) : this(
        productId = productId,
        iap = productCode,
        payScene = sence,
        payType = payType,
        price = cost,
        channel = channel,
        frontPage = frontPage,
        country = codeCountry,
        email = email
    )
}
