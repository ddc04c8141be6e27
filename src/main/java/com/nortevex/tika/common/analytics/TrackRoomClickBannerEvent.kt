/*
 * Records a banner tap inside a room; the banner id and position are Ints sent as numbers, with no
 * +1 shift.
 */
package com.nortevex.tika.common.analytics

class TrackRoomClickBannerEvent(private val roomId: String, private val bannerId: Int, private val sortNumber: Int) : AnalyticsEvent {
    override val eventName: String get() = "tk_room_click_banner"
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
        "tk_bannerId_var" to bannerId,
        "tk_sortNum_var" to sortNumber,
    )
}
