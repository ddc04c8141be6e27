/*
 * Groups phone, id, face and voice entries, each nullable when absent from the payload.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanAuthRecord(
    @SerializedName("phone")
    val phone: BeanAuth?,
    @SerializedName("id")
    val id: BeanAuth?,
    @SerializedName("face")
    val face: BeanAuth?,
    @SerializedName("voice")
    val voice: BeanAuth?,
)
