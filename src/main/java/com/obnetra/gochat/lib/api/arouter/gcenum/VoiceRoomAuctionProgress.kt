/*
 * Maps integer auction-progress codes to enum entries; fromInt returns null when no entry's type
 * matches.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class VoiceRoomAuctionProgress(val type: Int) {
    vras_none(0),
    vras_prepare(1),
    vras_sale(2),
    vras_witness(3);

    companion object {
        fun fromInt(value: Int): VoiceRoomAuctionProgress? =
            values().find { it.type == value }
    }
}
