/*
 * Gson model of one user entry held in BannerExt.items.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * Only nickname and noble are declared nullable, so callers must check them before use.
 */
data class BannerExtItem (
		@SerializedName("account") val account : String,
		@SerializedName("avatar") val avatar : String,
		@SerializedName("gender") val gender : Int,
		@SerializedName("id") val id : Long,
		@SerializedName("prettyAccount") val prettyAccount : String,
    	@SerializedName("nickname") val nickname: String?,
		@SerializedName("noble") val noble: BeanNoble?
)
