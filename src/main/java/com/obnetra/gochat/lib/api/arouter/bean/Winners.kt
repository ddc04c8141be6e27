/*
 * Serializable record that pairs a winning user with the list of rewards they received.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Winners(
        @SerializedName("user") val user: BeanUserInfo,
        @SerializedName("rewards") val rewards: ArrayList<Rewards>
) : Serializable
