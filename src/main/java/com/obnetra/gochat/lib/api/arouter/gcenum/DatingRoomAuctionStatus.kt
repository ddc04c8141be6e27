/*
 * Auction stage of a dating room as an enum carrying an Int value; fromInt scans values() for a
 * match and returns null when no constant has that Int.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

/**
 * vcgas_prepare = 1,
 * vcgas_sale = 2,
 * vcgas_witness = 3
 */
enum class DatingRoomAuctionStatus(
    val value:Int
){
    vras_none(0),
    vras_prepare(1),
    vras_sale(2),
    vras_witness(3)
    ;
    companion object{
        fun fromInt(index:Int):DatingRoomAuctionStatus? = values().firstOrNull { it.value == index }
    }
}
