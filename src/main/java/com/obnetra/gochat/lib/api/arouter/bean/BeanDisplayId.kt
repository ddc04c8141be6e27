package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One of the ids a user can show beside the nickname. Every field has a default, so absent JSON
 * keys stay 0 or false.
 */
data class BeanDisplayId(
        @SerializedName(value = "qxNum")
        var qxNum: Int = 0,
        @SerializedName(value = "isQxNum")
        var isQxNum: Boolean = false
) : Serializable
