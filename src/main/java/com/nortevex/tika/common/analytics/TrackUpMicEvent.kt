/*
 * Reports tk_room_event_goLiving with the room id and two flags, isFreeMic and isAskLiving, sent
 * under tk_ifRoomFreeLiving_var and tk_ifAskedLive_var.
 */
package com.nortevex.tika.common.analytics

class TrackUpMicEvent(private val roomId: String, private val isFreeMic: Boolean, private val isAskLiving: Boolean) : AnalyticsEvent {
    override val eventName: String get() = "tk_room_event_goLiving"
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
        "tk_ifRoomFreeLiving_var" to isFreeMic,
        "tk_ifAskedLive_var" to isAskLiving
    )
}
