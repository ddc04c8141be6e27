/*
 * Gson model for an offer flag with a client type, an optional description and an expireAt that
 * defaults to zero.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanOfferFlag(
	@field:SerializedName("clientType")
	val clientType: Int,

	@field:SerializedName("desc")
	val desc: String? = null,

	@field:SerializedName("expireAt")
	val expireAt: Long = 0
)
