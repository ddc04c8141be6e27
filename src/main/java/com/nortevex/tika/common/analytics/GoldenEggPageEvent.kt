package com.nortevex.tika.common.analytics

class GoldenEggPageEvent(private val roomId: String) : AnalyticsEvent {
    override fun getEventName() = "tk_room_page_goldenEgg"

    /**
     * Sends only the room id string, unchanged, under tk_roomId_var.
     */
    override fun getProperties() = mutableMapOf<String, Any>(
        "tk_roomId_var" to roomId
    )
}
