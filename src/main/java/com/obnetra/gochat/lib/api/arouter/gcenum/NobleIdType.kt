/*
 * Maps noble levels 0 to 6 to enum entries. fromInt returns null for any other value, such as 7 or
 * -1.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class NobleIdType(val value: Int) {
    nit_none(0), nit_vip1(1), nit_vip2(2), nit_vip3(3), nit_vip4(4), nit_vip5(5), nit_vip6(6);

    companion object {
        fun fromInt(value: Int): NobleIdType? {
            for (item in values()) {
                if (item.value == value) {
                    return item
                }
            }
            return null
        }
    }
}
