/*
 * Pairs each prop store page with its integer type code.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class PropStorePage(val type: Int) {
    MY_PROP(1), STORE_PROP(2)
}
