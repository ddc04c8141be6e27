/*
 * Records the invite-to-room page being shown, with the room id, its category and detailUserId;
 * both ids go out as Long numbers.
 */
package com.nortevex.tika.common.analytics

class TrackInviteRoomShowEvent(
    private val roomId: Long,
    private val category: String,
    private val detailUserId: Long//邀请用户的用户号
) :
    AnalyticsEvent {

    override val eventName: String get() = "tk_core_page_inviteToRoom"

    override val properties: Map<String, Any> get() {
        return mutableMapOf(
            "tk_roomId_var" to roomId,
            "tk_roomCat_var" to category,
            "tk_detailUserId_var" to detailUserId
        )
    }
}
