/*
 * Records opening the wheel page in a room, sending only its room id.
 */
package com.nortevex.tika.common.analytics

class TrackLotteryEvent(private val roomId: String) : AnalyticsEvent {
    override val eventName: String get() = "tk_room_page_wheel"

    override val properties: Map<String, Any> get() = mutableMapOf<String, Any>(
        "tk_roomId_var" to roomId
    )
}
