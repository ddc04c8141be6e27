/*
 * Gson model of a reward's ext JSON, carrying only the special flag.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BeanGiftPackRewardsEx(
    @SerializedName("special")
    val special: Boolean,
) : Serializable
