/*
 * Reports tk_room_event_txtGame with the room id and the game type string, stored under
 * tk_txtGameCat_var.
 */
package com.nortevex.tika.common.analytics

class TrackSendGameEvent(private val roomId: String, private val gameType:String) : AnalyticsEvent {
    override val eventName: String get() = "tk_room_event_txtGame"
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
        "tk_txtGameCat_var" to gameType
    )
}
