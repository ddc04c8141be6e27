package com.nortevex.tika.common.analytics

class DownMicEvent(private val roomId: String) : AnalyticsEvent {
    override fun getEventName() = "tk_room_event_stopLiving"

    override fun getProperties(): Map<String, Any> {
        // Carries only the room id string, rebuilt on every call.
        return mutableMapOf(
            "tk_roomId_var" to roomId
        )
    }
}
