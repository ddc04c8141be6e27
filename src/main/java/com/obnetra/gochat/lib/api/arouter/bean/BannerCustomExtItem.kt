/*
 * Gson model pairing title_pic with a list of BannerCustomUser entries.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * users is a mutable java.util.ArrayList.
 */
data class BannerCustomExtItem (

	@SerializedName("title_pic") val titlePic : String,
	@SerializedName("users") val users : ArrayList<BannerCustomUser>
)
