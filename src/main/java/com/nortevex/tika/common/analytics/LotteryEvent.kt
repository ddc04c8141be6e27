package com.nortevex.tika.common.analytics

class LotteryEvent(private val roomId: String) : AnalyticsEvent {
    override fun getEventName() = "tk_room_page_wheel"

    /**
     * Sends only the room id string; a new map is built on each call.
     */
    override fun getProperties() = mutableMapOf<String, Any>(
        "tk_roomId_var" to roomId
    )
}
