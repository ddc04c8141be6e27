/*
 * Maps the integer bet-item codes 1 to 8 to roulette bet areas, each with a display label and a
 * payout multiplier text, and convert turns a nullable code back into its area.
 */
package com.valtador.hlah.module.games.enums

enum class RouletteBetAreaEnums(val value: Int) {
    BET_AREA1(1),
    BET_AREA2(2),
    BET_AREA3(3),
    BET_AREA4(4),
    BET_AREA5(5),
    BET_AREA6(6),
    BET_AREA7(7),
    BET_AREA8(8);

    val areaName: String
        get() = when (this) {
            BET_AREA1 -> "0"
            BET_AREA2 -> "1-12"
            BET_AREA3 -> "13-24"
            BET_AREA4 -> "25-36"
            BET_AREA5 -> "Red"
            BET_AREA6 -> "Black"
            BET_AREA7 -> "Odd"
            BET_AREA8 -> "Even"
        }

    val areaOdds: String
        get() = when (this) {
            BET_AREA1 -> "x36"
            BET_AREA2, BET_AREA3, BET_AREA4 -> "x3"
            BET_AREA5, BET_AREA6, BET_AREA7, BET_AREA8 -> "x2"
        }

    companion object {
        /**
         * Scans the entries one by one and returns null for a null code or any code outside 1 to
         * 8; for example, convert(9) gives null.
         */
        fun convert(type: Int?): RouletteBetAreaEnums? {
            for (we in RouletteBetAreaEnums.entries) {
                if (type != null && we.value == type) {
                    return we
                }
            }
            return null
        }
    }
}
