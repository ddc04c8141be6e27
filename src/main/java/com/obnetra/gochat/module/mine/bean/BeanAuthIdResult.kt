/*
 * Gson-mapped result holding only whether the check passed.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanAuthIdResult(
    @SerializedName("pass")
    val pass: Boolean
)
