package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

/**
 * A ready-made answer of the customer-service staff (op 3806).
 */
data class BeanCustomerPhrase(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("text") val text: String = ""
)
