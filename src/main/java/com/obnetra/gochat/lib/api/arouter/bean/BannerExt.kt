/*
 * Gson model with two nullable lists; bfItems is read from the JSON key bff_items.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class BannerExt (
	@SerializedName("items") val items : ArrayList<BannerExtItem>?,
    @SerializedName("bff_items") val bfItems: List<BeanBFExtItem>?
)
