package com.nortevex.tika.common.analytics

/**
事件描述：	点击申请上麦
事件名：	tk_room_click_askLiving
埋点描述：	用户点击申请上麦
参数变量：	房间Id tk_roomId_var
							房间是否免费可上麦 tk_ifRoomFreeLiving_var
 */
class TrackClickMicEvent(val roomId: String, // 房间id
                         val isFreeMic: Boolean // 房间是否免费可上麦
                        ) : AnalyticsEvent {
    override val eventName: String
        get() = "tk_room_click_askLiving"

    override val properties: Map<String, Any>

        get() {
            val map = mutableMapOf<String, Any>()
            map["tk_roomId_var"] = roomId
            // isFreeMic goes out as a raw Boolean under tk_ifRoomFreeLiving_var, a key name that
            // differs from the field name.
            map["tk_ifRoomFreeLiving_var"] = isFreeMic
            return map
        }
}
