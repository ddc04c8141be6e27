/*
 * Wraps a Gson-parsed announcement list; a missing "list" key leaves it null.
 */
package com.obnetra.im.sdk.core.bean

import com.google.gson.annotations.SerializedName

data class BeanAnnounce(
    @SerializedName("list") val list: List<MOMsgAnnounce>? = null
)
