/*
 * Gson bean for one interactive resource: its id, icon, price and status, with the JSON key "file"
 * filling resource.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanResInteract(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("file")
    val resource: String? = null,
    @SerializedName("price")
    val price: Long = 0,
    @SerializedName("status")
    val status: Int = 0,
)
