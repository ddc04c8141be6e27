/*
 * Reports tk_room_event_sendEmo with the room id, the emoji id and a one-based sort number.
 */
package com.nortevex.tika.common.analytics

class TrackSendEmojiEvent(private val roomId: String,
                     private val emojiId: String,
                     private val sortNumber: Int
) : AnalyticsEvent {
    override val eventName: String get() = "tk_room_event_sendEmo"
    /**
     * sortNumber is sent plus one, so an index of 0 is reported as 1 and 4 as 5.
     */
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
        "tk_emoId_var" to emojiId,
        "tk_sortNum_var" to (sortNumber + 1),
    )
}
