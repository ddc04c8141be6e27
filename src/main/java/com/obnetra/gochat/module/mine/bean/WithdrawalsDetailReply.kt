/*
 * Gson-mapped serializable reply carrying a withdrawal way code, an account string and a nested
 * detail object, with default constructor values.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WithdrawalsDetailReply(
    @SerializedName("way")
    val way: Int = 0,
    @SerializedName("account")
    val account: String ="",
    @SerializedName("detail")
    val detail: WithdrawalsDetail = WithdrawalsDetail(),
): Serializable
