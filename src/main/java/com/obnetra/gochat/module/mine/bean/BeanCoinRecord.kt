/*
 * Holds one coin record as Gson decodes it from JSON, with each property bound to its JSON key by
 * @SerializedName. Only receiver has a default (null), and only receiver and detail are nullable.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanCoinRecord(
    @SerializedName("balance") val balance: Long,
    @SerializedName("coin") val coin: Long,
    @SerializedName("ct") val ct: Int,
    @SerializedName("receiver") val receiver: BeanReceiver? = null,
    @SerializedName("time") val time: Long,

    @SerializedName("recordId") val recordId: Long,
    @SerializedName("num") val num: Int,
    @SerializedName("extName") val extName: String,
    @SerializedName("coin2") val coin2: Long,
    @SerializedName("coinBl") val coinBl: Long,
    @SerializedName("fakeCoin") val fakeCoin: Long,
    @SerializedName("fakeCoin2") val fakeCoin2: Long,
    @SerializedName("detail") val detail: String?
) {
    /**
     * Three distinct type codes, 1 to 3, kept as compile-time constants so callers can branch on
     * them without an instance.
     */
    companion object {
        const val TYPE_TIME_LINE = 1
        const val TYPE_DATA = 2
        const val TYPE_MORE = 3
    }
}
