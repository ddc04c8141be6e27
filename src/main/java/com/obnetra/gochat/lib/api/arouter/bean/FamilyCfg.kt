/*
 * Gson maps value, fmt and createVoiceRoomLevelThreshold from same-named JSON keys, and the
 * BeanFmt default applies when the object is built in Kotlin.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class FamilyCfg(
    @SerializedName("value")
    val value: Int,
    @SerializedName("fmt")
    val fmt: BeanFmt = BeanFmt(),
    @SerializedName("createVoiceRoomLevelThreshold")
    val createVoiceRoomLevelThreshold: Long
)
