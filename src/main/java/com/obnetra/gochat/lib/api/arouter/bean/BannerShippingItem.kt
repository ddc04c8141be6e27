/*
 * Gson model pairing a banner string, which has a Kotlin default, with a single BeanUserInfo in
 * users.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BannerShippingItem (
    @SerializedName("banner") var banner: String = "",
    @SerializedName("users") var users: BeanUserInfo
)
