/*
 * Immutable record of a user's intimacy and level data; only userId and intimacy lack defaults.
 */
package com.obnetra.gochat.lib.message.core.db

data class UpdateLevel(
    val userId : Long,
    val intimacy : Long,
    val exp : Long = 0,
    val icon : String = "",
    val level : Int = 0,
    val name : String = "",
    val nextLevelExp : Long = 0
)
