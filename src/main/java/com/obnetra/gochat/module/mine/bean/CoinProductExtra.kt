/*
 * Lists product extra kinds, each carrying a fixed integer value.
 */
package com.obnetra.gochat.module.mine.bean

enum class CoinProductExtra constructor(val value: Int) {
    cpee_none(0), cpee_coin(1), cpee_vip(2), cpee_gift(3), cpee_item(4);
}
