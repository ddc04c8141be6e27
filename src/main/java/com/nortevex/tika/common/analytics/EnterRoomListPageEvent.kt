package com.nortevex.tika.common.analytics

class EnterRoomListPageEvent(
    private val enterRoomListSource: EnterRoomListSource
) : AnalyticsEvent {
    override fun getEventName() = "tk_listOfRooms_event_enterListOfRooms"

    /**
     * Sends only the list entry source string, under a single key.
     */
    override fun getProperties() = mutableMapOf<String, Any>(
        "tk_listOfRoomsEntry_var" to enterRoomListSource.source
    )
}
