/*
 * Fixed chip denominations, each holding its coin amount from 100 to 100000.
 */
package com.valtador.hlah.module.games.enums

enum class RouletteChips(val value: Int) {
    CHIPS100(100),
    CHIPS1000(1000),
    CHIPS10K(10000),
    CHIPS100K(100000)
}
