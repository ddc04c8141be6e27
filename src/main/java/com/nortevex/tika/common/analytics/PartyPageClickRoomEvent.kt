/*
 * Reports a tap on a room in the party page, with gender, user id, the room tab type id and the
 * room's order.
 */
package com.nortevex.tika.common.analytics

/**
 * 派对页面，点击房间
 */
class PartyPageClickRoomEvent(val gender: String,
                              val userId: Long,
                              val roomTabTypeId: Int,
                              val roomOrder: String) : AnalyticsEvent {
    override val eventName: String
        get() = "af_partyPage_click_room"

    override val properties: Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            map["af_Gender"] = gender
            map["af_userID"] = userId
            // The tab type id stays an Int, while roomOrder is passed on as a String.
            map["af_roomTabTypeID"] = roomTabTypeId
            map["af_roomOrder"] = roomOrder
            return map
        }

}
