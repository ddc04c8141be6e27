/*
 * Maps the numeric fruit codes 1 to 5 to constants with display labels.
 */
package com.valtador.game.constant

enum class FruitType(val type: Int) {
    Bar(type = 1),
    Watermelon(type = 2),
    Orange(type = 3),
    Banana(type = 4),
    Apple(type = 5);

    val typeDesc get() = when (this) {
        Bar -> "BAR"
        Watermelon -> "Watermelon"
        Orange -> "Lemon"
        Banana -> "Banana"
        Apple -> "Apple"
    }

    companion object {
        /**
         * Returns the constant whose code matches, or null for any code outside 1 to 5.
         */
        fun fromInt(type: Int) = values().firstOrNull { it.type == type }
    }
}
