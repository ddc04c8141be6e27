/*
 * Reports starring or unstarring a room; one class serves both, choosing the event name from
 * isCollection and sending the room id.
 */
package com.nortevex.tika.common.analytics

/**
 * 房间内，用户点击收藏房间 / 取消收藏房间统计事件
 */
class TrackClickCollectionRoomEvent(val isCollection: Boolean, val roomId: String) : AnalyticsEvent {

    override val eventName: String
        get() {
            // True gives the star event, false the unstar event.
            if (isCollection)
                return "tk_room_event_starRoom"
            else
                return "tk_room_event_unStarRoom"
        }


    override val properties: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            map["tk_roomId_var"] = roomId
            return map
        }
}
