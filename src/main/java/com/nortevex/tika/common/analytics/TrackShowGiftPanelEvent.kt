/*
 * Reports tk_room_page_sendGiftDetail with the room id and the isMeLiving flag, built into a new
 * map each time properties is read.
 */
package com.nortevex.tika.common.analytics

class TrackShowGiftPanelEvent(private val roomId: String, private val isMeLiving: Boolean) : AnalyticsEvent {
    override val eventName: String get() = "tk_room_page_sendGiftDetail"
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
        "tk_ifMeLiving_var" to isMeLiving,
    )
}
