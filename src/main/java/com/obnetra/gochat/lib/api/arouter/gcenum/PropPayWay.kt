/*
 * Pairs each prop payment currency with its integer type code.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class PropPayWay(val type: Int) {
    ppw_coin(1), ppw_crystal(2)
}
