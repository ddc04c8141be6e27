package com.nortevex.tika.common.analytics

class ExposureRoomEvent(private val roomId: Long) : AnalyticsEvent {
    override fun getEventName() = "tk_room_expo_room"

    /**
     * The room id stays a Long here rather than being sent as text.
     */
    override fun getProperties() = mutableMapOf<String, Any>(
        "tk_roomId_var" to roomId
    )

}
