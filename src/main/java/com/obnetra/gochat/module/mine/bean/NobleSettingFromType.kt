/*
 * Two-entry origin code for noble settings: as_none is 0 and at_noble is 1.
 */
package com.obnetra.gochat.module.mine.bean

enum class NobleSettingFromType(val value: Int) {
    as_none(0),
    at_noble(1)
}
