/*
 * Pairs each PK ranking side with its integer type code.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class PkRankType(val type: Int) {
    prt_none(0), prt_sender(1), prt_receiver(2)
}
