/*
 * A two-valued enum whose int property holds its numeric value: Open is 0 and Mute is 1.
 */
package com.obnetra.im.sdk.cons.group

enum class MONtyState(val int: Int) {
    Open(0),
    Mute(1)
}
