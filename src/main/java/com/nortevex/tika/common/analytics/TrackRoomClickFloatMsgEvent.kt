/*
 * Records a tap on the room's floating message, with the room id and the isNewMsg flag sent
 * unchanged.
 */
package com.nortevex.tika.common.analytics

class TrackRoomClickFloatMsgEvent(private val roomId: String,
                             private val isNewMsg: Boolean
)  : AnalyticsEvent {
    override val eventName: String get() = "tk_room_click_msg"
    override val properties: Map<String, Any> get() = mutableMapOf(
        "tk_roomId_var" to roomId,
        "tk_ifNewMsg_var" to isNewMsg,
    )
}
