package com.obnetra.gochat.lib.api.arouter.bean

import java.io.Serializable

/**
 * Being Serializable, any new field needs a serializable type. orderNo, successTip and country
 * accept null.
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
) : Serializable
