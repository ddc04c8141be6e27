package com.nortevex.tika.common.analytics

/**
事件描述：	点击公屏游戏按钮
事件名：	tk_room_click_game
埋点描述：	用户点击游戏按钮
参数变量：	房间Id tk_roomId_var
触发条件：	点击 游戏 时，触发
 */
class TrackClickGameEvent(val roomId: String) : AnalyticsEvent {

    override val eventName: String
        get() = "tk_room_click_game"

    override val properties: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            // Only the room id is reported, and an empty id is sent without any check.
            map["tk_roomId_var"] = roomId
            return map
        }
}
