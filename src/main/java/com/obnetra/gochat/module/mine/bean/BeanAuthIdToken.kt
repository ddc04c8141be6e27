/*
 * Pairs a certify id with an order number, both required non-null strings.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanAuthIdToken(
    @SerializedName("certifyId")
    val certifyId: String,
    @SerializedName("orderNo")
    val orderNo: String
)
