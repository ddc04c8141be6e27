/*
 * Holds one guild member's record as Gson reads it from JSON and is Serializable for Java
 * serialization. Every field has a default, so Kotlin makes a no-arg constructor and keys missing
 * from the JSON keep their defaults.
 */
package com.valtador.union.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import java.io.Serializable

/**
 * The two income keys are capitalized and todayMicTime reads the key "todayMiTime". Gold and point
 * arrive as strings defaulting to "0".
 */
data class BeanGuildMemberItem(
    @SerializedName("user")
    val user: BeanUserInfo? = null,
    @SerializedName("micTime")
    val micTime: Int = 0,
    @SerializedName("micDay")
    val micDay: Int = 0,
    @SerializedName("joinTime")
    val joinTime: Long = 0,
    @SerializedName("lastLogin")
    val lastLogin: Long = 0,
    @SerializedName("registerTime")
    val registerTime: Long = 0,
    @SerializedName("levelInfo")
    val levelInfo: BeanGuildLevelInfo? = null,
    @SerializedName("AnchorIncome")
    val anchorIncome: String? = null,
    @SerializedName("AgentIncome")
    val agentIncome: String? = null,
    @SerializedName("gold")
    val gold: String = "0",
    @SerializedName("point")
    val point: String = "0",
    @SerializedName("todayMiTime")
    val todayMicTime: Int = 0
) : Serializable
