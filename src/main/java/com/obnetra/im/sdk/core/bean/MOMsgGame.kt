/*
 * Holds a game message's value, which defaults to 1, and a mutable status.
 */
package com.obnetra.im.sdk.core.bean

data class MOMsgGame(
    val value: Int = 1,
    var status: Int = 0
)
