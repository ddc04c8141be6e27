/*
 * Wraps one page of tables, where tables may be null, along with hasNext, nextPos and an optional
 * room; unlike GameTable it is not Serializable.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class GameTableReply(
    @SerializedName("tables")
    val tables: ArrayList<GameTable>?,
    @SerializedName("hasNext")
    val hasNext: Boolean,
    @SerializedName("nextPos")
    val nextPos: Int,
    @SerializedName("room")
    val voiceRoom: BeanVoiceChatInfo? = null
)
