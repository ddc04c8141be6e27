/*
 * Reports the event tk_room_click_goBuy with the room id as its only property, in a map rebuilt on
 * each read.
 */
package com.nortevex.tika.common.analytics

class TrackRoomClickRechargeEvent(private val roomId: String) : AnalyticsEvent {
    override val eventName: String get() = "tk_room_click_goBuy"
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
    )
}
