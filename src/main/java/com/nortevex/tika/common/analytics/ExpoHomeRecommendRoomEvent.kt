package com.nortevex.tika.common.analytics

class ExpoHomeRecommendRoomEvent(
    private val roomId: String,
    private val roomCategory: String,
    private val sortNumber: String
) : AnalyticsEvent {
    override fun getEventName() = "tk_core_expo_listOfRecommendedRooms"

    /**
     * Unlike the all-rooms list, an empty category here is sent as an empty string.
     */
    override fun getProperties() = mutableMapOf<String, Any>(
        "tk_roomId_var" to roomId,
        "tk_roomCat_var" to roomCategory,
        "tk_sortNum_var" to sortNumber
    )
}
