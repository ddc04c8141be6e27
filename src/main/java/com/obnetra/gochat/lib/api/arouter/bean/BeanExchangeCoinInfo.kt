/*
 * Gson-mapped coin exchange info; balance and ratio are kept as strings, empty by default.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanExchangeCoinInfo(
    @SerializedName("balance") var balance: String = "",
    @SerializedName("ratio") var ratio: String = "",
)
