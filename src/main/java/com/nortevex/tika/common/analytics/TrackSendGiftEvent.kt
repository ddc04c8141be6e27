/*
 * Reports tk_core_event_sendGift with sixteen properties about one gift send. They cover the room
 * and detail user, the outcome and failure reason, the gift's id, count, type and effect, its list
 * position, and the send-all, all-room, PK, combo and entry values.
 */
package com.nortevex.tika.common.analytics

class TrackSendGiftEvent(
    private val roomId: String,
    private val detailUserId: String,
    private val isLiving: String,
    private val sendResult: Boolean,
    private val isSendAll: Boolean,
    private val isAllRoom: Boolean,
    private val inPk: Boolean,
    private val sendFailReason: String,
    private val giftEffectType: String,
    private val giftId: Int,
    private val giftNumber: Int,
    private val giftType: String,
    private val sortPosition: Int,
    private val isMeLiving: Boolean,
    private val isCombo: Boolean,
    private val entrance: String
) : AnalyticsEvent {
    override val eventName: String get() = "tk_core_event_sendGift"
    /**
     * Two values are rewritten. An empty sendFailReason becomes a fixed placeholder literal, so
     * that key always holds text. sortPosition is sent plus one, so 0 becomes 1. isLiving is
     * passed through as a String, unlike the Boolean flags beside it.
     */
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
        "tk_detailUserId_var" to detailUserId,
        "tk_ifLiveing_var" to isLiving,
        "tk_ifSendGiftSucc_var" to sendResult,
        "tk_ifSendAll_var" to isSendAll,
        "tk_ifAllRoomPush_var" to isAllRoom,
        "tk_ifPKRoom_var" to inPk,
        "tk_sendFailReason_var" to sendFailReason.ifEmpty { "无" },
        "tk_giftEffectCat_var" to giftEffectType,
        "tk_giftId_var" to giftId,
        "tk_giftCnt_var" to giftNumber,
        "tk_giftCat_var" to giftType,
        "tk_sortNum_var" to (sortPosition + 1),
        "tk_ifMeLiving_var" to isMeLiving,
        "tk_ifCombo_var" to isCombo,
        "tk_sendGiftEntry_var" to entrance,
    )
}
