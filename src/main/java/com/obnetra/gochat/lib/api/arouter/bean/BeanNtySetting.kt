/*
 * Holds boolean notification switches that Gson maps to and from JSON keys.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * The shak and voic properties bind to the JSON keys shake and voice, so renaming them in Kotlin
 * leaves the wire format unchanged.
 */
data class BeanNtySetting(
    @SerializedName("audioVideo")
    var audioVideo: Boolean,
    @SerializedName("coin")
    var coin: Boolean,
    @SerializedName("msgDetail")
    var msgDetail: Boolean,
    @SerializedName("newMsg")
    var newMsg: Boolean,
    @SerializedName("shake")
    var shak: Boolean,
    @SerializedName("topMsg")
    var topMsg: Boolean,
    @SerializedName("voice")
    var voic: Boolean
)
