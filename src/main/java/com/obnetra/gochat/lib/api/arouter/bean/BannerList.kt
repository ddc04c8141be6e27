/*
 * Gson wrapper for the list of Banner objects under the JSON key banners.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BannerList (
	@SerializedName("banners") val banners : List<Banner>
)
