/*
 * Pairs a level with its list of ticket values; tickets has no default, so every construction must
 * supply it.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class GameTableCreateConfigItem(
    @SerializedName("level")
    var level: Int = 0,

    @SerializedName("tickets")
    var tickets: ArrayList<Long>
) : Serializable
