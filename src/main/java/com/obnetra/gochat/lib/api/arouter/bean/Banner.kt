/*
 * Gson model of one banner; each property is read from the JSON key named in its SerializedName
 * annotation.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * Of all the fields, only jumpUrl is declared nullable.
 */
data class Banner (
	@SerializedName("id") val id : Long,
	@SerializedName("pic") val pic : String,
	@SerializedName("rank") val rank : Long,
	@SerializedName("jumpUrl") val jumpUrl : String?,
	@SerializedName("jumpType") val jumpType : Int,
	@SerializedName("style") val style : Int,
	@SerializedName("ext") val ext : String
)
