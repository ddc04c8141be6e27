/*
 * Builds the analytics event recorded when a gift send needs more balance, carrying the room,
 * gift, gift count and recharge entry.
 */
package com.nortevex.tika.common.analytics

data class SendGiftNoMoneyAnalyticsEvent(
    val roomId: String,
    val giftId: Int,
    val giftNumber: Int,
    val rechargerEntry: String
) : AnalyticsEvent {
    override val eventName: String get() = "tk_core_event_needBuyMore"
    /**
     * A new map is built on each read, so later changes to it do not affect the event; giftId and
     * giftNumber are stored as Int.
     */
    override val properties: Map<String, Any?> get() = mutableMapOf<String, Any?>().apply {
        set("tk_roomId_var", roomId)
        set("tk_giftId_var", giftId)
        set("tk_giftCnt_var", giftNumber)
        set("tk_rechargeEntry_var", rechargerEntry)
    }
}
