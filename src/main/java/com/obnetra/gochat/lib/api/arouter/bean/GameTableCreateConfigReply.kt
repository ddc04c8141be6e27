/*
 * Groups per-level ticket entries read from JSON key "cfg", together with a top-level level and a
 * default table cloth id.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class GameTableCreateConfigReply(
    @SerializedName("level")
    var level: Int = 0,
    @SerializedName("cfg")
    var cfg: ArrayList<GameTableCreateConfigItem>,
    @SerializedName("defaultTableCloth")
    var defaultTableCloth: Long = 0
) : Serializable
