/*
 * Gson-mapped flags for which recharge payment channels are enabled; a missing JSON key leaves
 * that channel false.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanRechargeWayCfg(
    //google
    @SerializedName("google")
    val googlePay: Boolean = false,

    //checkout
    @SerializedName("cko")
    val checkoutPay: Boolean = false,

    //huawei
    @SerializedName("huawei")
    val huawei: Boolean = false,
)
