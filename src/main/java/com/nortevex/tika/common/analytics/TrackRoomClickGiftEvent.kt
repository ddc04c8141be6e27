/*
 * Records a tap on the gift button in a room, sending only its room id.
 */
package com.nortevex.tika.common.analytics

class TrackRoomClickGiftEvent(private val roomId: String) : AnalyticsEvent {
    override val eventName: String get() = "tk_room_click_gift"
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
    )
}
