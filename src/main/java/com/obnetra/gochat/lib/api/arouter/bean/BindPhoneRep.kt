/*
 * Carries a phone number as a Long, which cannot keep leading zeros.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BindPhoneRep(
    @SerializedName("phone")
    val phone: Long
)
