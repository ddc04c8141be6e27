/*
 * Holds the event string that marks a roulette bet message.
 */
package com.valtador.hlah.module.games.message.constants

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
annotation class MORouletteEventConst {
    companion object {
        const val BET = "bet"
    }
}
