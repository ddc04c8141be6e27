/*
 * Gift formats keyed by Int. valueOf scans them and falls back to gf_none.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class GiftFormat(val value: Int) {
    gf_none(0),
    gf_static(1),
    gf_mp4(2);

    fun valueOf(value: Int): GiftFormat {
        return values().find { it.value == value } ?: gf_none
    }
}
