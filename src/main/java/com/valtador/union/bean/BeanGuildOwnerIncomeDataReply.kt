/*
 * Carries a guild owner's agent and anchor income figures, kept as strings from JSON.
 */
package com.valtador.union.bean

import com.google.gson.annotations.SerializedName

data class BeanGuildOwnerIncomeDataReply(
    @SerializedName("agentIncome")
    val agentIncome: String = "",
    @SerializedName("anchorIncome")
    val anchorIncome: String = ""
)
