/*
 * Records a room shown in the all-rooms list with its id, category and position as strings; an
 * empty category is replaced by a fixed placeholder text, so that key never carries an empty
 * value.
 */
package com.nortevex.tika.common.analytics

class TrackExpoHomeAllRoomEvent(
    private val roomId: String,
    private val roomCategory: String,
    private val sortNumber: String
) : AnalyticsEvent {
    override val eventName: String get() = "tk_core_expo_allRoomsList"

    override val properties: Map<String, Any> get() = mutableMapOf<String, Any>(
        "tk_roomId_var" to roomId,
        "tk_roomCat_var" to roomCategory.ifEmpty { "无" },
        "tk_sortNum_var" to sortNumber
    )
}
