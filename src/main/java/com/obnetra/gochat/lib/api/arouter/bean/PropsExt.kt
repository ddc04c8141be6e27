/*
 * Styling values that Gson parses from snake_case keys. Every String defaults to empty, so a
 * no-argument constructor exists.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class PropsExt(
    @SerializedName("bg")
    val bg:String="",
    @SerializedName("btn_active")
    val btnActive:String="",
    @SerializedName("btn_inactive")
    val btnInactive:String="",
    @SerializedName("color")
    val color: String="",
)
