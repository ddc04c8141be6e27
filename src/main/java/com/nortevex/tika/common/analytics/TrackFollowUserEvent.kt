package com.nortevex.tika.common.analytics

class TrackFollowUserEvent(
    private val roomId: String,//: 房间号
    private val detailUserId: Long,//: 关注用户号
    private val isLiving: Boolean,//: 被关注用户是否在线（true为在线，false为掉线）
    private val isMeLiving: Boolean,// 操作用户是否在线（true为在线，false为掉线）
) : AnalyticsEvent {
    override val eventName: String get() = "tk_room_event_followUsr"

    /**
     * The keys match TrackMicUserInfoCardEvent, so only the event name tells a follow apart from a card
     * view.
     */
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
        "tk_detailUserId_var" to detailUserId,
        "tk_ifLiveing_var" to isLiving,
        "tk_ifMeLiving_var" to isMeLiving
    )
}
