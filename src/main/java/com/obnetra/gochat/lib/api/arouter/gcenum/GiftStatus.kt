/*
 * Gift statuses keyed by Int. valueOf scans status, so an unmatched 9 yields gs_none.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class GiftStatus(val status: Int) {
    gs_none(0),
    gs_normal(1),
    gs_off(2);

    fun valueOf(value: Int): GiftStatus {
        return values().find { it.status == value } ?: gs_none
    }
}
