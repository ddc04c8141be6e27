package com.nortevex.tika.common.analytics

/**
事件描述：	点击私聊
事件名：	tk_room_click_msgToUsr
埋点描述：	用户点击私聊
参数变量：	房间Id tk_roomId_var
							房间所属的用户Id tk_detailUserId_var
							房间所属用户是否正在直播 tk_ifLiveing_var
							用户自己是否正在直播 tk_ifMeLiving_var
触发条件：	点击 私聊 时，触发

 */
class TrackClickPrivateMsgEvent(val roomId:String,  // 房间 id
                                val detailUserId: Long, // 房间所属的用户 Id
                                val isLiving: Boolean, // 房间所属用户是否正在直播
                                val isMeLiving: Boolean // 用户自己是否正在直播
): AnalyticsEvent {
    override val eventName: String
        get() = "tk_room_click_msgToUsr"

    override val properties: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            map["tk_roomId_var"] = roomId
            map["tk_detailUserId_var"] = detailUserId
            // Same four keys as TrackClickAtUserEvent, so the event name alone tells the
            // private-message click from the @ click. Both flags are sent as raw Booleans.
            map["tk_ifLiveing_var"] = isLiving
            map["tk_ifMeLiving_var"] = isMeLiving
            return map
        }



}
