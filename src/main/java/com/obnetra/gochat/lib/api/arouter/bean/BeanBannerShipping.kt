/*
 * Wraps a mutable list of shipping items that Gson reads from the merchants key.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanBannerShipping(
    @SerializedName("merchants")
    var merchants:ArrayList<BannerShippingItem>
)
