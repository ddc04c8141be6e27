/*
 * One class covers both mic actions: isOpen picks the event name, and only the room id is sent.
 */
package com.nortevex.tika.common.analytics

class TrackOpMicEvent(private val isOpen: Boolean, private val roomId: String) : AnalyticsEvent {
    override val eventName: String get() = if (isOpen) "tk_room_event_openMic" else "tk_room_event_closeMic"
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
    )
}
