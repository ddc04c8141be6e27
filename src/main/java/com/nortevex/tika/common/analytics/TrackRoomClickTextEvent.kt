package com.nortevex.tika.common.analytics

/**
 * Shares its properties with TrackOnlineUserInfoCardEvent; only the event name differs.
 */
class TrackRoomClickTextEvent(private val roomId: String, private val isMeLiving: Boolean) : AnalyticsEvent {
    override val eventName: String get() = "tk_room_click_txt"
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
        "tk_ifMeLiving_var" to isMeLiving,
    )
}
