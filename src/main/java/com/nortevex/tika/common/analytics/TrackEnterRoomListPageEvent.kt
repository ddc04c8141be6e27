/*
 * Records opening the room list, sending only the EnterRoomListSource source value of the entry
 * used.
 */
package com.nortevex.tika.common.analytics

class TrackEnterRoomListPageEvent(
    private val enterRoomListSource: EnterRoomListSource
) : AnalyticsEvent {
    override val eventName: String get() = "tk_listOfRooms_event_enterListOfRooms"

    override val properties: Map<String, Any> get() = mutableMapOf<String, Any>(
        "tk_listOfRoomsEntry_var" to enterRoomListSource.source
    )
}
