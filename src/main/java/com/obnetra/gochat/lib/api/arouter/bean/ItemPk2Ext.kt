/*
 * Holds an id, leftId and rightId, each defaulting to 0, plus an integer status that has no
 * default and must be given.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class ItemPk2Ext(
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("leftId")
    var leftId: Long = 0,
    @SerializedName("rightId")
    var rightId: Long = 0,
    @SerializedName("status")
    var status: Int,
)
