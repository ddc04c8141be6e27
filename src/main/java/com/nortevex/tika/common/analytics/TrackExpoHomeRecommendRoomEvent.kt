/*
 * Records a room shown in the recommended list; unlike TrackExpoHomeAllRoomEvent, an empty
 * category is sent as an empty string.
 */
package com.nortevex.tika.common.analytics

class TrackExpoHomeRecommendRoomEvent(
    private val roomId: String,
    private val roomCategory: String,
    private val sortNumber: String
) : AnalyticsEvent {
    override val eventName: String get() = "tk_core_expo_listOfRecommendedRooms"

    override val properties: Map<String, Any> get() = mutableMapOf<String, Any>(
        "tk_roomId_var" to roomId,
        "tk_roomCat_var" to roomCategory,
        "tk_sortNum_var" to sortNumber
    )
}
