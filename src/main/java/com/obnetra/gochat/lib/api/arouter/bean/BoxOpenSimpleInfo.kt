/*
 * Pairs a box ID with its open time, both as mutable Long fields.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BoxOpenSimpleInfo(
    @SerializedName("boxId")
    var boxId: Long,
    @SerializedName("openTime")
    var openTime: Long
)
