/*
 * Analytics event named tk_room_event_stopLiving whose only property is the room id.
 */
package com.nortevex.tika.common.analytics

class TrackDownMicEvent(private val roomId: String) : AnalyticsEvent {
    override val eventName: String get() = "tk_room_event_stopLiving"

    override val properties: Map<String, Any> get() {
        return mutableMapOf(
            "tk_roomId_var" to roomId
        )
    }
}
