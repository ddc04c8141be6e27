/*
 * Records opening the golden-egg page in a room, identified only by its room id string.
 */
package com.nortevex.tika.common.analytics

class TrackGoldenEggPageEvent(private val roomId: String) : AnalyticsEvent {
    override val eventName: String get() = "tk_room_page_goldenEgg"

    override val properties: Map<String, Any> get() = mutableMapOf<String, Any>(
        "tk_roomId_var" to roomId
    )
}
