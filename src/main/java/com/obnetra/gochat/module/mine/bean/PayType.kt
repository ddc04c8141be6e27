/*
 * Payment kind codes: none is 0, coin is 1 and cash is 2.
 */
package com.obnetra.gochat.module.mine.bean

enum class PayType(val value: Int) {
    pt_none(0),
    pt_coin(1),
    pt_cash(2)
}
