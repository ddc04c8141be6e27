package com.nortevex.tika.common.analytics

/**
 *
事件描述：	点击@用户
事件名：	tk_room_click_txtAtUsr
埋点描述：	用户点击 @用户
参数变量：	房间Id tk_roomId_var
							房间所属的用户Id tk_detailUserId_var
							房间所属用户是否正在直播 tk_ifLiveing_var
							用户自己是否正在直播 tk_ifMeLiving_var
触发条件：	点击 @用户 时，触发
 */
class TrackClickAtUserEvent(val roomId: String,//房间Id
                            val detailUserId: Long, //房间所属的用户Id
                            val isLiving: Boolean, //房间所属用户是否正在直播
                            val isMeLiving: Boolean): AnalyticsEvent{
    override val eventName: String
        get() = "tk_room_click_txtAtUsr"

    override val properties: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            map["tk_roomId_var"] = roomId
            map["tk_detailUserId_var"] = detailUserId
            // Flags are sent as raw Booleans, without BuryingPoint.friendlyStr. The keys match
            // TrackClickPrivateMsgEvent, so only the event name separates the two.
            map["tk_ifLiveing_var"] = isLiving
            map["tk_ifMeLiving_var"] = isMeLiving
            return map
        }

}
