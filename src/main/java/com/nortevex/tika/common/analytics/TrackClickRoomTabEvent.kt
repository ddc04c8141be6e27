/*
 * Reports a tap on the room tab, with an empty property map.
 */
package com.nortevex.tika.common.analytics

/**
 * 应用全局统计事件-点击房间tab埋点
 */
class TrackClickRoomTabEvent : AnalyticsEvent {

    override val eventName: String
        get() = "tk_all_click_roomTab"

    override val properties: Map<String, Any>
        get() = emptyMap()

}
