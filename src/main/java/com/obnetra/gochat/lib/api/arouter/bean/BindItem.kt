/*
 * Describes one binding entry: a type code bt, whether it is bound, and its display name.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BindItem(
    @SerializedName("bt")
    val bt: Int,

    @SerializedName("bind")
    val bind: Boolean,

    @SerializedName("name")
    val name: String
)
