/*
 * Holds two flags, isFirst and isLast, which Gson maps from the JSON keys of the same names.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanMineGuard(
        @SerializedName("isFirst") val isFirst: Boolean,
        @SerializedName("isLast") val isLast: Boolean
)
