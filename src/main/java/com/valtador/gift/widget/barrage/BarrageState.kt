/*
 * Lists the stages a barrage row can be marked with.
 */
package com.valtador.gift.widget.barrage

enum class BarrageState {
    Idle, SLIDE_INTO, ROTING, COMBOING, DISAPPEAR_ING
}
