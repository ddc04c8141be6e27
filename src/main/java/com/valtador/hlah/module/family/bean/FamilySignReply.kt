/*
 * Gson-mapped reply carrying two required Long values, index and prestige.
 */
package com.valtador.hlah.module.family.bean

import com.google.gson.annotations.SerializedName

data class FamilySignReply(
    @SerializedName("index") val index: Long,
    @SerializedName("prestige") val prestige: Long
)
