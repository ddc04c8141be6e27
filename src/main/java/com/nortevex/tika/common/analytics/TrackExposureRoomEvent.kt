/*
 * Records a room being shown, sending its id as a number under tk_roomId_var.
 */
package com.nortevex.tika.common.analytics

class TrackExposureRoomEvent(private val roomId: Long) : AnalyticsEvent {
    override val eventName: String get() = "tk_room_expo_room"

    override val properties: Map<String, Any> get() = mutableMapOf<String, Any>(
        "tk_roomId_var" to roomId
    )

}
