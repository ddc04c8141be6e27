/*
 * Gives any enum constant a cyclic successor, wrapping from last to first.
 */
package com.obnetra.im.sdk.core.socket.client.switch_

inline fun <reified T : Enum<T>> T.next(): T {
    return enumValues<T>()[( this.ordinal + 1 ) % enumValues<T>().size]
}
