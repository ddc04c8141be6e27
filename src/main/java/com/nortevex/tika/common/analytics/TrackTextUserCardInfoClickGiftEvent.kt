package com.nortevex.tika.common.analytics

class TrackTextUserCardInfoClickGiftEvent(
    private val roomId: String,
    private val detailUserId: Long,
    private val isLiving: Boolean,
    private val isMeLiving: Boolean
) : AnalyticsEvent {
    override val eventName: String get() = "tk_room_click_txtUserGift"
    /**
     * detailUserId is sent as a Long here, whereas TrackSendGiftEvent sends it as a String.
     */
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
        "tk_detailUserId_var" to detailUserId,
        "tk_ifLiveing_var" to isLiving,
        "tk_ifMeLiving_var" to isMeLiving,
    )
}
