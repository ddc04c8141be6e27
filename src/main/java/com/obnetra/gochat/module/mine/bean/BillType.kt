/*
 * Names the two bill kinds, each mapped to its integer type code.
 */
package com.obnetra.gochat.module.mine.bean

enum class BillType(val type: Int) {
    bt_coin(1),//金币
    bt_diamond(2),//钻石
}
