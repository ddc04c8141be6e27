/*
 * Maps guild states to integer codes: Normal is 1, Banned 11.
 */
package com.valtador.union.bean

enum class GuildStatus(val status: Int) {
    Normal(1), Banned(11)
}
