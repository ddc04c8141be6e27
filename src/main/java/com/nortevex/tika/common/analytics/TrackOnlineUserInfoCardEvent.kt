/*
 * Records opening an online user's info card, sending the room id and whether the acting user is
 * live.
 */
package com.nortevex.tika.common.analytics

class TrackOnlineUserInfoCardEvent(private val roomId: String, private val isMeLiving: Boolean) : AnalyticsEvent {
    override val eventName: String get() = "tk_room_page_onlineUserInfoCard"
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
        "tk_ifMeLiving_var" to isMeLiving,
    )
}
