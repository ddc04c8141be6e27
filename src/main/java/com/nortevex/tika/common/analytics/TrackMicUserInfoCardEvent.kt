package com.nortevex.tika.common.analytics

class TrackMicUserInfoCardEvent(
    private val roomId: String,//: 房间号
    private val detailUserId: Long,//: 资料卡用户号
    private val isLiving: Boolean,//: 资料卡用户是否在线（true为在线，false为掉线）
    private val isMeLiving: Boolean,// 操作用户是否在线（true为在线，false为掉线）
) : AnalyticsEvent {
    override val eventName: String get() = "tk_room_page_micUserInfoCard"

    /**
     * The keys match TrackFollowUserEvent; detailUserId is the card's user and is sent as a number.
     */
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
        "tk_detailUserId_var" to detailUserId,
        "tk_ifLiveing_var" to isLiving,
        "tk_ifMeLiving_var" to isMeLiving
    )
}
