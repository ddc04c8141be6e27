/*
 * Maps game kinds to the numeric gameType carried in messages.
 */
package com.valtador.hlah.module.games.message.enums

enum class MOGameType(val type: Int) {

    ROULETTE(19)

}
