/*
 * Holds its own ranking row; only coin is annotated, so the other properties bind by their Kotlin
 * names.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

data class BeanFruitRankMyself(
    @SerializedName("coin")
    var coin: Long,
    var rank: Int = 0,
    var rankNum: String = "",
    var name: String?,
    var avatar: String?,
    var gameLv: Int = 1
)
