/*
 * Reports tk_room_event_sendTxt with the room id and the isMeLiving and isQuickWord flags. Each
 * read of properties builds a fresh map.
 */
package com.nortevex.tika.common.analytics

class TrackRoomSendTextEvent(private val roomId: String,
                        private val isMeLiving:Boolean,
                        private val isQuickWord:Boolean
) : AnalyticsEvent {
    override val eventName: String get() = "tk_room_event_sendTxt"
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
        "tk_ifMeLiving_var" to isMeLiving,
        "tk_ifQuickWord_var" to isQuickWord
    )
}
