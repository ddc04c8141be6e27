/*
 * Records a gift attempt that needs a recharge, with the room id, the gift id and count as
 * numbers, and the RechargeEntry source value as the entry.
 */
package com.nortevex.tika.common.analytics

class TrackNoMoneyEvent(
    private val roomId: String,
    private val giftId: Int,//：礼物号
    private val giftNumber: Int,//: 礼物数量
    private val rechargeEntry: RechargeEntry,
) : AnalyticsEvent {
    override val eventName: String get() = "tk_core_event_needBuyMore"

    override val properties: Map<String, Any> get() {
        return mutableMapOf(
            "tk_roomId_var" to roomId,
            "tk_giftId_var" to giftId,
            "tk_giftCnt_var" to giftNumber,
            "tk_rechargeEntry_var" to rechargeEntry.source
        )
    }
}
